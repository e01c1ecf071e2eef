/*
 * Empty class implementing com.google.android.gms.games.e.a; it adds no members.
 */
package com.google.android.gms.games.internal.a;

public class w
  implements com.google.android.gms.games.e.a
{
}
