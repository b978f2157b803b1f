package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter class for adding different backgrounds to the Views returned by its super
 * class. Can be used to give Views created by the underlying Adapter different
 * background images based on their position.
 */
public final class ListBackgroundAdapter extends BaseListAdapter {
	private boolean stretched;
	private int styleEnabled = 0;
	private int styleCount = 3;
	private int defaultBackground = R.drawable.dash_list_selector_holo_light_000;
	private int stretchedTopBackground = R.drawable.selector_panel_list_top_when_stretched_000;
	private int stretchedMiddleBackground = R.drawable.selector_panel_list_middle_when_stretched_000;
    private int singleBackground = R.drawable.selector_panel_list_single_000;
	private int topBackground = R.drawable.selector_panel_list_top_000;
	private int middleBackground = R.drawable.selector_panel_list_middle_000;
	private int bottomBackground = R.drawable.selector_panel_list_bottom_000;

	public ListBackgroundAdapter(Context context) {
        super(context);
    }

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        // super.getView may return null; it is then returned unstyled.
        if (view != null) {
           // When styling is off (styleEnabled 0) or styleCount is 0, every row gets
           // defaultBackground whatever its position.
           if (styleEnabled == 0 || styleCount == 0) {
               // use default style for all
               view.setBackgroundResource(defaultBackground);
           } else {
               // Stretched rows have no bottom piece, so only position 0 differs from the rest.
               if (stretched) {
                   // don't treat the first and last items differently so just base it on position
                   if (position == 0) {
                       view.setBackgroundResource(stretchedTopBackground);
                   } else {
                       view.setBackgroundResource(stretchedMiddleBackground);

                   }
               } else {
                   // Non-stretched rows: with 3 rows they get top, middle, bottom; a lone row gets
                   // the single background instead of top.
                   if (position == 0) {
                       if (super.getCount() == 1) {
                           view.setBackgroundResource(singleBackground);
                       } else {
                           view.setBackgroundResource(topBackground);
                       }
                   } else if (position == super.getCount() - 1) {
                       view.setBackgroundResource(bottomBackground);
                   } else {
                       view.setBackgroundResource(middleBackground);
                   }
               }
           }
        }
        return view;
	}

}
