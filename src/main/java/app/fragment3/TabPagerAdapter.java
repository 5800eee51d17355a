/*
 * Pager adapter whose page count is the size of a stored item list and whose pages are built by a
 * creator function called with the page position. setFragments replaces the list and notifies the
 * pager.
 */
package app.fragment3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;


public final class TabPagerAdapter extends FragmentPagerAdapter {
   // tells which constructor built this adapter
   public final int kind;
   public final Function1 creator;
   public final ArrayList fragments;

   public TabPagerAdapter(FragmentManager manager, Function1 creator) {
      super(manager);
      // The only constructor sets kind to 1, so getCount and getItem always take their default
      // branch.
      this.kind = 1;
      this.creator = creator;
      this.fragments = new ArrayList();
   }

   /** Sets the pages (one per entry; the creator builds each page's fragment) and redraws the pager. */
   public final void setFragments(java.util.List items) {
      this.fragments.clear();
      if (items != null) {
         this.fragments.addAll(items);
      }
      notifyDataSetChanged();
   }

   @Override
   public final int getCount() {
      switch (this.kind) {
         case 0:
            return this.fragments.size();
         default:
            return this.fragments.size();
      }
   }

   /**
    * FragmentPagerAdapter calls getItem only for a position that has no fragment attached yet, so
    * after setFragments existing pages keep their old fragments; the stored items are not passed
    * to the creator.
    */
   @Override
   public final Fragment getItem(int position) {
      switch (this.kind) {
         case 0: {
            Integer index = position;
            return (Fragment) this.creator.invoke(index);
         }
         default: {
            Integer index = position;
            return (Fragment) this.creator.invoke(index);
         }
      }
   }
}
