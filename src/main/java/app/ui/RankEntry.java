/*
 * Holds one ranking row for display: index serves as the row's item id, petType 0 means no pet,
 * and scale is shown as text unchanged.
 */
package app.ui;

public class RankEntry {

  public RankEntry(int index, String name, String talk, int catType,
                  int petType, int rank, String countryCode, String scale, int purchaseCount) {
    this.index = index;
    this.rank = rank;
    this.scale = scale;
    this.countryCode = countryCode;
    this.name = name;
    this.catType = catType;
    this.petType = petType;
    this.talk = talk;
    this.purchaseCount = purchaseCount;
  }

  public int index;
  public int rank;
  public int catType;
  public int purchaseCount;
  public int petType;

  public String scale;
  public String countryCode;
  public String name;
  public String talk;
}
