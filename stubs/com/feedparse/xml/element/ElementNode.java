package com.feedparse.xml.element;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for the feedparse element library, which no registry serves: a tree of the elements
 * to handle, fed by the JDK's SAX parser. A node without a parent stands for the document; each
 * other node is an element, by the name as written (e.g. "media:content"), directly inside its
 * parent's element.
 */
public class ElementNode {
  final String tag;
  final ArrayList<ElementNode> children = new ArrayList<ElementNode>();

  public ElementNode() {
    this(null, null);
  }

  public ElementNode(ElementNode parent, String tag) {
    this.tag = tag;
    if (parent != null) {
      parent.children.add(this);
    }
  }

  /**
   * Called when this node's element ends.
   */
  public void onEnd(Object state) {
  }

  final ElementNode child(String name) {
    for (ElementNode node : children) {
      if (node.tag.equals(name)) {
        return node;
      }
    }
    return null;
  }

  /**
   * Parses the document, handing state to every handler on the way.
   */
  public final void parse(InputStream in, final Object state) throws IOException, SAXException {
    final ArrayList<ElementNode> path = new ArrayList<ElementNode>();
    DefaultHandler handler = new DefaultHandler() {
      private StringBuilder text;
      private ElementHandler textHandler;

      @Override
      public void startElement(String uri, String localName, String name, Attributes attributes) {
        ElementNode parent = path.isEmpty() ? ElementNode.this : path.get(path.size() - 1);
        ElementNode node = parent != null ? parent.child(name) : null;
        path.add(node);
        if (node instanceof ElementHandler && textHandler == null) {
          ElementHandler elementHandler = (ElementHandler) node;
          if (elementHandler.attributes.length == 0) {
            textHandler = elementHandler;
            text = new StringBuilder();
          }
          for (int i = 0; i < elementHandler.attributes.length; i++) {
            elementHandler.onValue(i, attributes.getValue(elementHandler.attributes[i]), state);
          }
        }
      }

      @Override
      public void characters(char[] ch, int start, int length) {
        if (text != null) {
          text.append(ch, start, length);
        }
      }

      @Override
      public void endElement(String uri, String localName, String name) {
        ElementNode node = path.remove(path.size() - 1);
        if (node != null && node == textHandler) {
          textHandler = null;
          ((ElementHandler) node).onValue(0, text.toString().trim(), state);
          text = null;
        }
        if (node != null) {
          node.onEnd(state);
        }
      }
    };
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // A DOCTYPE's external DTD is not fetched.
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.newSAXParser().parse(in, handler);
    } catch (ParserConfigurationException e) {
      throw new SAXException(e);
    }
  }
}
