// Stand-in for the obfuscated j.a.a.a.d_2 (MagicIndicator's ViewPager helper): passes page selection to the indicator.
package j.a.a.a;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class d_2 implements ViewPager.OnPageChangeListener {
    public final MagicIndicator a;

    public d_2(MagicIndicator indicator) {
        a = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        a.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
