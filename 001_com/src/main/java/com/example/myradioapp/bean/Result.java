package com.example.myradioapp.bean;

import java.io.Serializable;

/**
 * One station of a list answer.
 */
public class Result implements Serializable {

 private static final long serialVersionUID = 1L;

 String name;
 String logo;
 String fm_frequency;
 String play_url;

 public String getName() {
  return name;
 }

 public String getLogo() {
  return logo;
 }

 public String getFm_frequency() {
  return fm_frequency;
 }

 public String getPlay_url() {
  return play_url;
 }
}
