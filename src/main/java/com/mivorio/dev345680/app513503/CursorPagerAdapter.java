/*
 * Fragment pager backed by a Cursor. The page count is the row count, and each page's fragment
 * comes from createFragment with the cursor moved to that row. instantiateItem records each page
 * object's "_id" in itemIdMap, and destroyItem removes it. getItemPosition maps that id through
 * sparseIdMap, so filling sparseIdMap lets pages keep or change position after a data change.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
  protected Context context;
  protected Cursor cursor;
  protected boolean dataValid;
  protected int idColumnIndex;
  /**
   * Keys are page objects from instantiateItem, and values are their row ids boxed as Integer.
   */
  protected HashMap itemIdMap;
  /**
   * Maps a row id to a new page position. While it is null, every page reports POSITION_NONE.
   */
  protected SparseIntArray sparseIdMap;

  public CursorPagerAdapter(Context context, FragmentManager fm, Cursor cursor) {
    super(fm);

    this.itemIdMap = new HashMap();
    boolean cursorPresent = cursor != null;
    this.cursor = cursor;
    this.dataValid = cursorPresent;
    this.context = context;
    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no "_id" column. A
    // null cursor gives -1 and leaves dataValid false.
    this.idColumnIndex = cursorPresent ? cursor.getColumnIndexOrThrow("_id") : -1;
  }

  public abstract Fragment createFragment(Cursor cursor);

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    this.itemIdMap.remove(object);
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    int result;
    if (this.dataValid) {
      result = this.cursor.getCount();
    }
    else {
      result = 0;
    }
    return result;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment result;
    if (this.dataValid) {
      // createFragment reads the cursor's current row, so the move has to come first.
      this.cursor.moveToPosition(position);
      result = createFragment(this.cursor);
    }
    else {
      result = null;
    }
    return result;
  }

  @Override
  public long getItemId(int position) {
    long result;
    if (this.dataValid && this.cursor.moveToPosition(position)) {
      result = cursor.getInt(this.idColumnIndex);
    }
    else {
      // The FragmentPagerAdapter default returns the position itself as the id.
      result = super.getItemId(position);
    }
    return result;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE, unless sparseIdMap is set and maps the item's id.
    int result = POSITION_NONE;
    Integer itemId = (Integer) this.itemIdMap.get(object);
    if (itemId != null && this.sparseIdMap != null) {
      // Example: a page with id 42 and sparseIdMap {42→3} gives 3. An id missing from the map
      // keeps POSITION_NONE.
      result = this.sparseIdMap.get(itemId.intValue(), result);
    }
    return result;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (!this.dataValid) {
      throw new IllegalStateException("this should only be called when the cursor is valid");
    }
    if (!this.cursor.moveToPosition(position)) {
      throw new IllegalStateException("couldn\'t move cursor to position " + position);
    }
    int id = this.cursor.getInt(this.idColumnIndex);
    // The page is recorded under the row id read just before this call.
    Object object = super.instantiateItem(container, position);
    this.itemIdMap.put(object, id);
    return object;
  }
}
