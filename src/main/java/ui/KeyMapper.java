/*
 * Turns an Android KeyEvent into a KeyCommand through a single mapping method.
 */
package ui;

import android.view.KeyEvent;

public interface KeyMapper {
   KeyCommand map(KeyEvent event);
}
