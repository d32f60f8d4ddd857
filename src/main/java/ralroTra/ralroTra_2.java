/*
 * Exposes to B4A, under the short name ralroTra, an object whose verify method returns one fixed
 * string and whose initialize method does nothing.
 */
package ralroTra;

import anywheresoftware.b4a.BA;

@BA.Version(1.0f)
@BA.ShortName("ralroTra")
public class  ralroTra_2 {

  /**
   * The value is a constant literal of short lines joined by carriage return and line feed pairs.
   * It is the same on every call and needs no setup.
   */
  public  String verify(){  return  "65IMc4uj9DrFRANMJEyI\r\nKRS3QhRFW3cbz19zH2MH\r\ntw9HVhDKgcfjC2ycFN5h\r\nXFyatVGv2YlFfI4QmKD4\r\nyPhibrBjTEXuXXaLn0tQ\r\nyK6RM0PaCy3ad92opzfX\r\ngzMWX4rMQ11LssjNHpA4\r\noB97Jz0YVtdqswnhmImX\r\n8XLbFC9MgdtI2sdNFgSD\r\nA9usSdhVAwIcBH4zByiz\r\nYFr1BB9lunTIeJZlw5Su\r\nIMbKcSn9MUvIs0RWIOqp\r\nqIHF8rorNFRxO492l08b\r\ncFU0mHnzqS1mpgg2iI9k\r\nJeu9gK6nwsfNAD4cbVuN\r\nEgQrMy9d4P7v4DaQVYID\r\nxWirWxoSQ96MCpIOkmVX\r\ncNTBr47akz7wjxrPOwI1\r\nvmjlYtOncQsZV5xxzad6\r\nZkPoUzvGJIWY2Zo6wV8U\r\nJlzo5GvKVXjRZRGTaD1V\r\nAJnp383biLOu99gg9mFP\r\nEqM4xJhOWalwm0ZSR1PB\r\nKMzU4x4yrAJscKqfD0Qm\r\nAypoGyXL9MCDAbZG3VQQ\r\nNGWBYqJ86JjiYT01ZDwK\r\nHrA5QL45GDiyOKdOPjDf\r\nr91sexUmiuGhG5RQv2Al\r\nhIFJ0XpvMBdjwkHjlwTT\r\ny03WvU5tGEFlbGXZrJgg\r\nCJxznOONnAk6ibXyXL5T\r\ntDnO0GOLlBSD4Mt9ow6p\r\n3nWPceofgPV1OArR3rsR\r\nIqmR9RBIcO6Rz0ZSgZi5\r\n9XcINKbXn32zRvwTs4GN\r\ndYSr4A4DjqkcwIonGMMz\r\niLkH1Lq0nfc94fDyMr3b\r\nvHByRwb5QFvdQuSqzTRM\r\n7eiIq45T53oZ3r3tiWwU\r\nhuNT68OIbUjKwFLBiWv5\r\ncjLinK7mn2epBYBl3QKv\r\noI4SW3JUQJCgKlQ8ycHO\r\nhnpHhBmxmemTTWAeFC56\r\nHQ0jeURMptCsAvF7tsXX\r\nuvOXMDdZFKf3hkNKLGYD\r\nozTAYChRL1tDyJWWRk8d\r\n19QGr42uLVx4ynxKQXsB\r\nyFykzcQBoN04TshfHNeo\r\nZawmuMS2BuAYs65lA94x\r\n72ORNDwWi1ivlEgnj2Cl" ; }
/**
 * The body is empty, so nothing has to be called here before verify.
 */
public void initialize() {
 
}
}
