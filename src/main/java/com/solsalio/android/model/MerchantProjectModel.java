/*
 * Pairs a projectName with a list of MerchantProjectDetailModel products. setList keeps the given
 * list reference itself, so later changes to that list show through getList.
 */
package com.solsalio.android.model;

import java.util.List;

/**
 * A product type of the merchant and its products.
 */
public class MerchantProjectModel {

    private List<MerchantProjectDetailModel> list;
    private String projectName;

    public void setList(List<MerchantProjectDetailModel> list) {
        this.list = list;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<MerchantProjectDetailModel> getList() {
        return list;
    }

    public String getProjectName() {
        return projectName;
    }
}
