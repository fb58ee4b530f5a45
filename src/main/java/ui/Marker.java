/*
 * Empty marker interface; IdentityModifier keeps an instance of it as its owner.
 */
package ui;

public interface Marker {
}
