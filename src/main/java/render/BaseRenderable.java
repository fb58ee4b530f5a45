/*
 * Default base for Renderable. isContainer and matches both test for Ie.ContainerNode, reset and
 * the listener hooks do nothing, and addItem appends to the item list of the state returned by
 * getState, which subclasses supply along with resolveSpec.
 */
package render;

import Ie.ContentListener;

import Le.Item;
import Le.Node;

import Me.UniqueKeyHandle;

import java.util.ArrayList;

public abstract class BaseRenderable implements Renderable {
   @Override
   public boolean isContainer() {
      return this instanceof Ie.ContainerNode;
   }

   @Override
   public void reset() {
   }

   @Override
   public void attachListener(ContentListener listener) {
   }

   @Override
   public void detachListener(UniqueKeyHandle handle) {
   }

   @Override
   public void addItem(Item item) {
      Node state = this.getState();
      // The list is created on the first add, so a state that never receives an item keeps items
      // null.
      if (state.items == null) {
         state.items = new ArrayList();
      }

      state.items.add(item);
   }

   @Override
   public boolean matches(Le.StateNode other) {
      // Ignores its argument and gives the same answer as isContainer.
      return this instanceof Ie.ContainerNode;
   }
}
