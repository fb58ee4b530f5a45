/*
 * Callback contract for the stages of a gesture; drag and move receive a long offset.
 */
package ui;

public interface GestureListener {
   void onStart();

   void onDrag(long offset);

   void onEnd();

   void onPress();

   void onMove(long offset);

   void onCancel();
}
