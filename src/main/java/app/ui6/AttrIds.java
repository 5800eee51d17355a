/*
 * Public constant table of 21 int ids held in ascending order. The array itself is mutable, so a
 * write to it changes what every reader sees.
 */
package app.ui6;

public abstract class AttrIds {

    public static final int[] attrIds = {
            2130903091,
            2130903095,
            2130903106,
            2130903617,
            2130903678,
            2130903699,
            2130903964,
            2130903965,
            2130903978,
            2130903979,
            2130904056,
            2130904089,
            2130904090,
            2130904091,
            2130904190,
            2130904420,
            2130904491,
            2130904492,
            2130904502,
            2130904525,
            2130904562,
    };

}
