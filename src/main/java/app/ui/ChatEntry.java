/*
 * Holds one chat row: its 1-based index and a single value.
 */
package app.ui;

public class ChatEntry {

  public ChatEntry(int index, int value) {
    this.index = index;
    this.value = value;
  }

  public int index;
  public int value;
}
