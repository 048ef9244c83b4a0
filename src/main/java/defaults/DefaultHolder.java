/*
 * Exposes one shared instance, an anonymous implementation with no members.
 */
package defaults;

public interface DefaultHolder {
    DefaultHolder instance = new DefaultHolder() {
    };
}
