/*
 * Serializable holder for a single RadioPlay, read and replaced through its getter and setter.
 */
package com.example.myradioapp.bean;

import java.io.Serializable;

public class Action implements Serializable {

 RadioPlay radio_play;

 public RadioPlay getRadio_play() {
  return radio_play;
 }

 public void setRadio_play(RadioPlay radio_play) {
  this.radio_play = radio_play;
 }
}
