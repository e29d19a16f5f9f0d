package com.example.myradioapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One banner slide: its picture and the stations it plays.
 */
public class BannerResoult implements Serializable {

 String pic_url;
 ArrayList<Action> action = new ArrayList<Action>();

 public String getPic_url() {
  return pic_url;
 }

 public ArrayList<Action> getAction() {
  return action;
 }
}
