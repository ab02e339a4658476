/*
 * Fragment with three radio-button tabs that swap three child fragments inside one frame, plus a
 * text button that routes the user. onCreateView binds the views, attaches listeners and shows the
 * first tab. Each checked button calls select with its index. select builds one child transaction:
 * hidtFragment hides every child held in a field, then the chosen child is looked up by tag and
 * either shown or created and added. The child fields are the state that select and hidtFragment
 * share, and they stay valid across view recreations because the lookup is by tag.
 */
package com.my.shangfangsuo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.my.shangfangsuo.R;
import com.my.shangfangsuo.activity.LoginActivity;
import com.my.shangfangsuo.activity.MyInvestmentActivity;
import com.my.shangfangsuo.global.BaseApplication;
import com.my.shangfangsuo.utils.IntentUtils;

/**
 * Hosts three child fragments in R.id.frame, switched by the three radio buttons; zhuanrang opens
 * MyInvestmentActivity when a token is present, otherwise LoginActivity.
 */
public class PropertyFragment extends Fragment {

    /**
     * These bound views exist only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView.
     */
    @Bind(R.id.rengoudating)
    RadioButton rengoudating;
    @Bind(R.id.zhuanrangdating)
    RadioButton zhuanrangdating;
    @Bind(R.id.zhuanrang)
    TextView zhuanrang;
    @Bind(R.id.frame)
    FrameLayout frame;

    /**
     * Null until select or onCreateView finds or creates the child; hidtFragment skips null
     * entries.
     */
    private RegularFinancialFragment regularFinancialFragment;
    private CreditAssignmentFragment creditAssignmentFragment;
    private CurrentFinancialFragment currentFinancialFragment;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public PropertyFragment() {
    }

        @Override
        public View onCreateView (LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState){
            View view = inflater.inflate(R.layout.fragment_property, container, false);
            // Binding must come first, because the listeners below read the bound fields.
            ButterKnife.bind(this, view);

            zhuanrang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){
                        // TextUtils.isEmpty is true for both null and "", so a missing token sends
                        // the user to login.
                        BaseApplication application = (BaseApplication) getActivity().getApplicationContext();
                        if (!TextUtils.isEmpty(application.getToken())) {
                            IntentUtils.startActvity(getActivity(), MyInvestmentActivity.class);
                        } else {
                            IntentUtils.startActvity(getActivity(), LoginActivity.class);
                        }
                    }
                });

            // Each listener colours its own button; the group unchecks the old one after the new
            // one is checked.
            rengoudating.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView , boolean isChecked) {
                        // When the group moves the check to another button, this button's text is
                        // reset to white by the false branch.
                        if (isChecked) {
                            select(0);
                            rengoudating.setTextColor(Color.parseColor("#00aaee"));
                            zhuanrangdating.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            rengoudating.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                });
            zhuanrangdating.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged (CompoundButton buttonView , boolean isChecked){
                        // The text colour follows the checked state: the highlight colour when
                        // checked and white when unchecked.
                        buttonView.setTextColor(Color.parseColor(isChecked ? "#00aaee" : "#ffffff"));
                        if (isChecked) {
                            select(1);
                        }
                    }
                });
            ((RadioButton) view.findViewById(R.id.huoqidating)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged (CompoundButton buttonView , boolean isChecked){
                        // huoqidating has no bound field; it is looked up directly in the inflated
                        // view, and its listener selects the third tab in the same way.
                        buttonView.setTextColor(Color.parseColor(isChecked ? "#00aaee" : "#ffffff"));
                        if (isChecked) {
                            select(2);
                        }
                    }
                });

            // Shows the first tab each time the view is created. A child the manager already holds
            // is found by tag and shown rather than added again; the fields take up the ones it
            // brought back after a recreation, so select hides them.
            regularFinancialFragment = (RegularFinancialFragment) getChildFragmentManager().findFragmentByTag("regularFinancialFragment");
            creditAssignmentFragment = (CreditAssignmentFragment) getChildFragmentManager().findFragmentByTag("creditAssignmentFragment");
            currentFinancialFragment = (CurrentFinancialFragment) getChildFragmentManager().findFragmentByTag("currentFinancialFragment");
            select(0);

            return view;
        }

        @Override
        public void onDestroyView () {
            super.onDestroyView();

            // Nulls the bound views so that nothing holds the destroyed view hierarchy.
            ButterKnife.unbind(this);
        }

    //  选中 Fragment
        public void select(int position) {
            // The child manager scopes the tags to this fragment and ties the children to its
            // lifecycle.
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction ft = childFragmentManager.beginTransaction();

            // Hiding comes before showing, so only one child stays visible; e.g. after tab 0 then
            // select(1), regularFinancialFragment is hidden and creditAssignmentFragment is added
            // on its first visit.
            hidtFragment(ft);

            switch (position) {
                case 0:
                    // Looking up the tag again reuses a child that the manager already holds
                    // instead of adding a second one with the same tag.
                    regularFinancialFragment = (RegularFinancialFragment) childFragmentManager.findFragmentByTag("regularFinancialFragment");
                    if (regularFinancialFragment == null) {
                        regularFinancialFragment = new RegularFinancialFragment();
                        if (!regularFinancialFragment.isAdded()) {
                            ft.add(R.id.frame, regularFinancialFragment, "regularFinancialFragment");
                        } else {
                            ft.show(regularFinancialFragment);
                        }

                    } else {
                        ft.show(regularFinancialFragment);
                    }

                    break;

                case 1:
                    creditAssignmentFragment = (CreditAssignmentFragment) childFragmentManager.findFragmentByTag("creditAssignmentFragment");
                    if (creditAssignmentFragment == null) {
                        creditAssignmentFragment = new CreditAssignmentFragment();

                        if (!creditAssignmentFragment.isAdded()) {
                            ft.add(R.id.frame, creditAssignmentFragment, "creditAssignmentFragment");
                        } else {
                            ft.show(creditAssignmentFragment);
                        }

                    } else {
                        ft.show(creditAssignmentFragment);
                    }

                    break;
                case 2:
                    currentFinancialFragment = (CurrentFinancialFragment) childFragmentManager.findFragmentByTag("currentFinancialFragment");
                    if (currentFinancialFragment == null) {
                        currentFinancialFragment = new CurrentFinancialFragment();
                        // The third child is added as soon as the tag lookup returns nothing.
                        ft.add(R.id.frame, currentFinancialFragment, "currentFinancialFragment");
                    } else {
                        ft.show(currentFinancialFragment);
                    }
                    break;
                // Any other position only hides the known children, so the frame is left empty;
                // e.g. select(3) shows nothing.
                default:
                    break;
            }
            // commit schedules the transaction on the main thread instead of running it at once.
            ft.commit();
        }

        /**
         * Each field stays null until its tab has been selected once (or the manager has brought
         * it back), so only non-null children are hidden.
         */
        private void hidtFragment (FragmentTransaction fragmentTransaction)
        {
            if (regularFinancialFragment != null) {
                fragmentTransaction.hide(regularFinancialFragment);
            }
            if (creditAssignmentFragment != null) {
                fragmentTransaction.hide(creditAssignmentFragment);
            }
            if (currentFinancialFragment != null) {
                fragmentTransaction.hide(currentFinancialFragment);
            }
        }
   }
