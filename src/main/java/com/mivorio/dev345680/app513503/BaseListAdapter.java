/*
 * Feeds the launcher list one row per entry of the titles string array, each row with an icon that
 * loads asynchronously. getView reuses or inflates a row, sets its title and clears the old icon.
 * It then queues an IconRequest carrying the row position and a DrawableTarget, which delivers the
 * drawable later. The position stored as the ImageView tag is what tells such a late delivery
 * apart from the row now shown.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the section titles, each with its icon from R.array.activity_000_icons, loaded through
 * an IconLoader.
 */
public class BaseListAdapter extends BaseAdapter {
  private final LayoutInflater inflater;
  private final String[] titles;
  final IconLoader iconLoader;

  public BaseListAdapter(Context context) {
    inflater = LayoutInflater.from(context);
    titles = context.getResources().getStringArray(R.array.activity_000_titles);
    // One loader and one cache serve every row of this adapter.
    iconLoader = new IconLoader(new LruImageCache(context), context);
  }

  @Override
  public int getCount() {
    return titles.length;
  }

  @Override
  public Object getItem(int position) {
    return titles[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses the recycled row when the list offers one. Inflating with attachToRoot false takes
    // the parent's layout params without adding the view to the parent.
    View view = convertView != null ? convertView : inflater.inflate(R.layout.main_row, parent, false);
    ((TextView) view.findViewById(R.id.row_title)).setText(titles[position]);
    ImageView iconView = (ImageView) view.findViewById(R.id.row_icon);
    // Clears the previous row's icon, so a recycled view shows no icon until this row's icon
    // arrives.
    iconView.setImageDrawable(null);
    // The tag ties the view to this row, so a late icon for a recycled view is dropped.
    iconView.setTag(position);
    IconRequest request = new IconRequest(iconLoader, (byte) 0);
    request.position = position;
    request.callback = new DrawableTarget(iconView, position);
    iconLoader.queueRequest(request);
    return view;
  }
}
