/*
 * Declares access to first and last chars, size, and token comparison.
 */
package app.tokens;

import app.text.Token;

public interface CharSource {
    char firstChar();
    int  compareTokens(Token a, Token b);
    int  size();
    char lastChar();
}
