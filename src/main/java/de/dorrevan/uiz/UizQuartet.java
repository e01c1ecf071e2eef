/*
 * Parcelable value holding one quiz round: category, correct answer, the options shown on the
 * buttons, and level, category id, use count and points. It is filled through setters and read by
 * UizActivity through getAnswer, getCategory and getOptions. CREATOR's QuartetCreator restores it
 * from a Parcel.
 */
package de.dorrevan.uiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UizQuartet
  implements Parcelable
{
  /**
   * Parcelable requires this public static CREATOR field.
   */
  public static final Parcelable.Creator CREATOR = new QuartetCreator();
  private int level;
  private int categoryId;
  private int useCount;
  private int points;
  private String category;
  private String answer;
  private ArrayList<String> options;

  public UizQuartet()
  {
  }

  /**
   * Delegates to readFromParcel, so the field order is defined in one place.
   */
  public UizQuartet(Parcel parcel)
  {
    readFromParcel(parcel);
  }

  /**
   * The read order must match writeToParcel exactly: level, points, category, answer, options,
   * categoryId, useCount. Any change to one needs the same change to the other.
   */
  private void readFromParcel(Parcel parcel)
  {
    this.level = parcel.readInt();
    this.points = parcel.readInt();
    this.category = parcel.readString();
    this.answer = parcel.readString();
    // A fresh list is needed because readStringList fills an existing list.
    this.options = new ArrayList<String>();
    parcel.readStringList(this.options);
    this.categoryId = parcel.readInt();
    this.useCount = parcel.readInt();
  }

  public String getCategory()
  {
    return this.category;
  }

  public void setLevel(int level)
  {
    this.level = level;
  }

  public void setCategory(String category)
  {
    this.category = category;
  }

  public void setOptions(ArrayList<String> options)
  {
    // Stores the caller's list itself, so later changes to it show up in getOptions and on the
    // buttons.
    this.options = options;
  }

  public String getAnswer()
  {
    return this.answer;
  }

  public void setPoints(int points)
  {
    this.points = points;
  }

  public void setAnswer(String answer)
  {
    this.answer = answer;
  }

  @Override
  public int describeContents()
  {
    // 0 means the parcel holds no special objects such as file descriptors.
    return 0;
  }

  public ArrayList<String> getOptions()
  {
    return this.options;
  }

  public void setCategoryId(int categoryId)
  {
    this.categoryId = categoryId;
  }

  public void setUseCount(int useCount)
  {
    this.useCount = useCount;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.level);
    parcel.writeInt(this.points);
    parcel.writeString(this.category);
    parcel.writeString(this.answer);
    parcel.writeStringList(this.options);
    parcel.writeInt(this.categoryId);
    parcel.writeInt(this.useCount);
  }
}
