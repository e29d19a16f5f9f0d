package com.example.myradioapp.bean;

/**
 * One row of the province or country list: its name, picture and the parent_id it opens.
 */
public class ChinaListInfo {

 String name;
 int imageId;
 String jumpTo;

 public String getName() {
  return name;
 }

 public void setName(String name) {
  this.name = name;
 }

 public int getImageId() {
  return imageId;
 }

 public void setImageId(int imageId) {
  this.imageId = imageId;
 }

 public String getJumpTo() {
  return jumpTo;
 }

 public void setJumpTo(String jumpTo) {
  this.jumpTo = jumpTo;
 }
}
