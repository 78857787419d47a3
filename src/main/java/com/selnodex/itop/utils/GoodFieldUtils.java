/*
 * Converts between comma-separated industry ids and names, using a list parsed once in the
 * constructor from the "GoodField" preference. Both conversions walk the input tokens in order and
 * find each token by a linear scan of the list. The output therefore keeps input order, and tokens
 * with no match are dropped.
 */
package com.selnodex.itop.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.model.IndustryBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.GenericJsonParser;
import unnamed.PreferenceHelper;
import unnamed.StringUtil;

public class GoodFieldUtils {
    /**
     * Never null after construction, because an absent or empty preference yields an empty list;
     * only setIndustryList can make it null.
     */
    private List<IndustryBean> industryList = null;
    private GenericJsonParser<IndustryBean> industryParser = new GenericJsonParser<>(IndustryBean.class);

    public GoodFieldUtils(Context context) {
        String goodField = PreferenceHelper.getString2(context, "GoodField", null);
        Logger.d("goodField=" + goodField);
        if (!StringUtil.isEmpty(goodField)) {
            industryList = industryParser.parseList(goodField);
        } else {
            industryList = new ArrayList<>();
        }
    }

    /**
     * 根据id 转换为出相对应的名字, id之间用逗号隔开
     */
    public String idsToNames(String fieldID) {

        // The result defaults to empty, which is also returned when the list is null or fieldID is
        // blank.
        String fieldName = "";
        if (industryList == null) {

        } else {
            if (AppUtils.isBlank(fieldID)) {
                fieldName = "";
            } else if (fieldID.contains(",")) {
                // Each token is compared with the bean id as a string, and every matching bean
                // adds its name. For example, "3,7" with beans 3=A and 7=B builds "A,B,", and the
                // last comma is then trimmed to give "A,B".
                String[] fileIds = fieldID.split(",");
                for (int i = 0; i < fileIds.length; i++) {
                    for (int j = 0; j < industryList.size(); j++) {
                        if (fileIds[i].equals(industryList.get(j).getId()+"")) {
                            fieldName += industryList.get(j).getName() + ",";
                        }
                    }
                }
                if (AppUtils.isBlank(fieldName)) {
                    fieldName = "";
                } else {
                    fieldName = fieldName.substring(0, fieldName.length() - 1);
                }


            } else {
                // A single id returns the first matching name, or empty when nothing matches.
                for (int i = 0; i < industryList.size(); i++) {
                    if (fieldID.equals(industryList.get(i).getId()+"")) {
                        fieldName = industryList.get(i).getName() + "";
                        return fieldName;
                    }
                }
            }
        }
        return fieldName;
    }


    /**
     * Inverse of idsToNames with the same rules: tokens are matched against bean names and ids are
     * emitted. For example, "A,B" becomes "3,7", and an unknown name is skipped.
     */
    public String namesToIds(String fieldName) {

        String fieldID = "";
        if (industryList == null) {

        } else {
            if (AppUtils.isBlank(fieldName)) {
                fieldID = "";
            } else if (fieldName.contains(",")) {
                String[] fileNames = fieldName.split(",");
                for (int i = 0; i < fileNames.length; i++) {
                    for (int j = 0; j < industryList.size(); j++) {
                        if (fileNames[i].equals(industryList.get(j).getName())) {
                            fieldID += industryList.get(j).getId() + ",";
                        }
                    }
                }
                if (AppUtils.isBlank(fieldID)) {
                    fieldID = "";
                } else {
                    // Reached only when at least one id was appended, so the string ends in a
                    // comma that is dropped here.
                    fieldID = fieldID.substring(0, fieldID.length() - 1);
                }
            } else {
                for (int i = 0; i < industryList.size(); i++) {
                    if (fieldName.equals(industryList.get(i).getName())) {
                        fieldID = industryList.get(i).getId() + "";
                        return fieldID;
                    }
                }
            }
        }
        return fieldID;
    }

    public List<IndustryBean> getIndustryList() {
        return industryList;
    }

    /**
     * Replaces the lookup list used by both conversions; passing null makes them return empty.
     */
    public void setIndustryList(List<IndustryBean> industryList) {
        this.industryList = industryList;
    }


}
