/*
 * Abstract factory whose subclasses build an Ie.NodeStart from the parser state and one of its
 * entries.
 */
package render;

import Ie.ParserState;

public abstract class NodeFactory {
   public abstract Ie.NodeStart createNode(ParserState state, ParserState.Entry entry);
}
