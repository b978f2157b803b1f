package com.feedparse.xml.element;

/**
 * Stand-in for the feedparse element library (see ElementNode): handles element tag inside its
 * parent. With attribute names, onValue(i, value of attributes[i] or null, state) is called for
 * each in order when the element starts; with none, onValue(0, its text, state) when it ends.
 */
public abstract class ElementHandler extends ElementNode {
  final String[] attributes;

  public ElementHandler(ElementNode parent, String tag, String... attributes) {
    super(parent, tag);
    this.attributes = attributes;
  }

  public abstract void onValue(int type, String value, Object state);
}
