/*
 * Serializable wrapper around a list of Result objects; getData returns the public result list
 * itself, which starts empty, and setData replaces it.
 */
package com.example.myradioapp.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeGridViewInfo implements Serializable {
 
 public ArrayList<Result> result = new  ArrayList<Result>();

 public ArrayList<Result> getData() {
  return result;
 }

 public void setData(ArrayList<Result> data) {
  this.result = data;
 }

}
