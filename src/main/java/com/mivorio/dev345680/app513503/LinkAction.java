/*
 * Enumerates three choices for what selecting an entry link does.
 */
package com.mivorio.dev345680.app513503;

public enum LinkAction {
	SHOW_RSS_CONTENT,
	OPEN_LINK_IN_APP,
	OPEN_LINK_IN_BROWSER
}
