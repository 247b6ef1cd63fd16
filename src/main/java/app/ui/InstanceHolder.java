/*
 * Keeps one static, publicly writable InstanceHolder reference and no other state.
 */
package app.ui;

public class InstanceHolder {

    public static InstanceHolder instance;

}
