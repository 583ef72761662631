/*
 * Converts a numeric amount between paired metric units of weight, length and volume by a factor
 * of 1000.
 */
package vn.prireto.tpf.service.util;

import vn.prireto.tpf.Constants.Constants;

public class Unit {
    /**
     * The first argument is the source unit and the second the target, both matched against enum
     * constant names; g to kg turns 2500.0 into 2.5. Any other pair, including equal or unrelated
     * units, returns the value unchanged, and a null unit throws NullPointerException.
     */
    public static Double changeValueUnitWeightDouble(String unit, String uint_, Double index) {
        if (unit.equals(Constants.UNIT_WEIGHT.g.name()) && uint_.equals(Constants.UNIT_WEIGHT.kg.name())) {
            index = index / 1000.0;
        } else if (unit.equals(Constants.UNIT_WEIGHT.kg.name()) && uint_.equals(Constants.UNIT_WEIGHT.g.name())) {
            index = index * 1000.0;
        } else if (unit.equals(Constants.UNIT_SIZE.m.name()) && uint_.equals(Constants.UNIT_SIZE.mm.name())) {
            index = index * 1000.0;
        } else if (unit.equals(Constants.UNIT_SIZE.mm.name()) && uint_.equals(Constants.UNIT_SIZE.m.name())) {
            index = index / 1000.0;
        } else if (unit.equals(Constants.UNIT_CAPACITY.ml.name()) && uint_.equals(Constants.UNIT_CAPACITY.l.name())) {
            index = index / 1000.0;
        } else if (unit.equals(Constants.UNIT_CAPACITY.l.name()) && uint_.equals(Constants.UNIT_CAPACITY.ml.name())) {
            index = index * 1000.0;
        }
      return index;
    }
}
