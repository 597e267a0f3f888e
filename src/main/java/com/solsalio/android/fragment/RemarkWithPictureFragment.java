package com.solsalio.android.fragment;

/**
 * The remarks that carry pictures (type "4"), listed as AllRemarkFragment lists all remarks.
 */
public class RemarkWithPictureFragment extends AllRemarkFragment {

    public RemarkWithPictureFragment() {
        // Set in the no-argument constructor, so a fragment the system recreates keeps the type.
        remarkType = "4";
    }
}
