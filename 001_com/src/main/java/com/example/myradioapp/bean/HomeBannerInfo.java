package com.example.myradioapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The banner answer: one entry per slide.
 */
public class HomeBannerInfo implements Serializable {

 public ArrayList<BannerResoult> result = new ArrayList<BannerResoult>();

}
