/*
 * Fills a promo page with two banner ads. A Google ad is loaded into the bound adViewGoogle view,
 * and a Facebook banner is built in code and added to the layout's container. Each onCreateView
 * builds a new Facebook view, which onDestroyView destroys.
 */
package com.test.quotegenerator.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentPromoPageBinding;

public class PromoPageFragment extends Fragment {

    /**
     * Kept as a field only so onDestroyView can release the banner that onCreateView created.
     */
    private AdView adViewFacebook;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_promo_page, container, false);

        FragmentPromoPageBinding fragmentPromoPageBinding = DataBindingUtil.bind(view);

        AdRequest adRequest = new AdRequest.Builder().build();
        fragmentPromoPageBinding.adViewGoogle.loadAd(adRequest);

        // The ad unit id comes from a string resource, and the banner uses the 90-pixel-high size.
        adViewFacebook = new AdView(getActivity(), getString(R.string.facebook_ad_unit_id), AdSize.BANNER_HEIGHT_90);
        fragmentPromoPageBinding.container.addView(adViewFacebook);
        adViewFacebook.loadAd();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the Facebook banner when the view goes away; the next onCreateView builds a new
        // one.
        adViewFacebook.destroy();
        super.onDestroyView();
    }
}
