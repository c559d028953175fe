package com.rensafen.srdh.fjb78.util;

import com.google.gson.reflect.TypeToken;
import com.rensafen.srdh.fjb78.bean.CityCodeBean;

import java.util.ArrayList;

/** The type of allcity.json: a list of cities with their codes. */
public class CityListType extends TypeToken<ArrayList<CityCodeBean>> {
}
