/*
 * Feeds an expandable list of groups and their document records. groups gives the order and count
 * of the groups, and childrenByGroup maps each group to its child records. Group and child rows
 * are inflated once and then reused through convertView; each bind sets the title and a color
 * chosen by isNightMode, which is read only in the constructor. A group row also shows an expand
 * or collapse arrow, which is hidden for groups that have no children.
 */
package app.documents.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import apace.mymedicalreports.R;

import app.core.AppUtils;

import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.util.LinkedHashMap;
import java.util.List;

public class ArchiveExpandableAdapter
    extends BaseExpandableListAdapter {

  public boolean isNightMode;
  public final Context context;
  public List<DocumentRef> groups;
  /**
   * Every element of groups must be a key here with a non-null list, or getChild and
   * getChildrenCount throw NullPointerException.
   */
  public LinkedHashMap<DocumentRef, List<DocumentRecord>>
      childrenByGroup;

  public ArchiveExpandableAdapter(
      Context context,
      List<DocumentRef> groups,
      LinkedHashMap<DocumentRef, List<DocumentRecord>> childrenByGroup) {

    this.context = context;
    this.groups = groups;
    this.childrenByGroup = childrenByGroup;
    // Read only here, so a theme change appears only in an adapter built after it.
    isNightMode = AppUtils.isNightMode(context);

  }

  @Override
  public DocumentRecord getChild(int groupPosition, int childPosition) {
    return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // IDs are plain positions and hasStableIds returns false, so an ID does not follow a record
    // when the lists change.
    return childPosition;
  }

  @Override
  public View getChildView(
      int groupPosition, final int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {

    final String childText = getChild(groupPosition, childPosition).title;

    // A recycled row is reused when given; only the text and color below are bound again.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) this.context.
          getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.archivio_list_item, null);
    }

    TextView txtListChild = convertView.
        findViewById(R.id.expandedListItem);
    txtListChild.setText(childText);

    if (isNightMode)
      txtListChild.setTextColor(
          context.getResources().getColor(R.color.testo_inner_cartelle_night));
    else
      txtListChild.setTextColor(
          context.getResources().getColor(R.color.testo_inner_cartelle_light));
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return this.groups.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return this.groups.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

    String listTitle = this.groups.get(groupPosition).name;

    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) this.context.
          getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.archivio_list_group, null);
    }

    TextView lblListHeader = convertView.
        findViewById(R.id.listTitle);
    // The bold style is set on every bind, so a reused header always shows bold.
    lblListHeader.setTypeface(null, Typeface.BOLD);
    lblListHeader.setText(listTitle);

    if (isNightMode)
      lblListHeader.setTextColor(
          context.getResources().getColor(R.color.testo_titolicartelle_night));
    else
      lblListHeader.setTextColor(
          context.getResources().getColor(R.color.testo_titolicartelle_light));

    View v = convertView.findViewById(R.id.explist_indicator);
    if (v != null) {
      ImageView indicator = (ImageView) v;

      // Example: a group with an empty list gets an invisible arrow that keeps its space;
      // otherwise isExpanded picks the less or the more arrow.
      if (this.getChildrenCount(groupPosition) == 0) {
        indicator.setVisibility(View.INVISIBLE);
      } else {
        indicator.setVisibility(View.VISIBLE);
        int res = isExpanded ? R.drawable.ic_expand_less_black_24dp
            : R.drawable.ic_expand_more_black_24dp;
        indicator.setImageResource(res);
        // The tint is applied only in night mode; in light mode the drawable keeps its own color.
        if (isNightMode) {
          indicator.setColorFilter(
              this.context.getResources().getColor(R.color.tutorial_arrowexpand_color_light));
        }
      }
    }

    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
