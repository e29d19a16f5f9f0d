/*
 * Serializable bean holding a station's name, logo, FM frequency and play URL as strings, each
 * with a getter and setter; the empty constructor leaves all four null.
 */
package com.example.myradioapp.bean;

import java.io.Serializable;

public class RadioPlay implements Serializable {

 /**
  * Fixed at 1 so stored instances stay readable while the fields stay compatible.
  */
 private static final long serialVersionUID = 1L;

 String name;
 String logo;
 String fm_frequency;
 String play_url;

 public RadioPlay() {
 }

 public String getLogo() {
  return logo;
 }

 public void setLogo(String logo) {
  this.logo = logo;
 }

 public String getPlay_url() {
  return play_url;
 }

 public void setPlay_url(String play_url) {
  this.play_url = play_url;
 }

 public String getFm_frequency() {
  return fm_frequency;
 }

 public void setFm_frequency(String fm_frequency) {
  this.fm_frequency = fm_frequency;
 }

 public String getName() {
  return name;
 }

 public void setName(String name) {
  this.name = name;
 }

}
