/*
 * Rebuilds the bottom bar of an EinsatzDetails screen whenever the ViewPager selects a page;
 * scroll-state and scroll-offset callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;

public final class EinsatzPageChangeListener implements ViewPager.OnPageChangeListener {
   public final EinsatzDetails details;

   public EinsatzPageChangeListener(EinsatzDetails details) {
      this.details = details;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
      // The selected position is not passed on, so the bar is rebuilt the same way for every page.
      this.details.setupBottomBar();
   }
}
