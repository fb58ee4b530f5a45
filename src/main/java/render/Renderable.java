/*
 * Contract for render nodes that hold a Le.StateNode, collect items into it, accept content
 * listeners and resolve a SpecFactory from parser state; BaseRenderable provides defaults for most
 * of it.
 */
package render;

import Ie.ContentListener;

import Le.Item;

import Me.UniqueKeyHandle;

public interface Renderable {
   boolean isContainer();

   void reset();

   void attachListener(ContentListener listener);

   void detachListener(UniqueKeyHandle handle);

   SpecFactory resolveSpec(Ie.ParserState state);

   void addItem(Item item);

   Le.StateNode getState();

   boolean matches(Le.StateNode other);
}
