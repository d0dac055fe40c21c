/*
 * Builds a fixed table of 35 lens-shading coefficients as doubles. A single static method fills a
 * LensShadingTables object row by row. It picks one of three constant sets for the first primary
 * row from the mode argument, then copies the rows in order into a flat array. Everything else in
 * the table is the same for every input, and each call works on its own new object and array, so
 * calls share no state.
 */
package com.samsung.android.meta360.globe;

import internal.sdk.core.common.LensShadingTables;

public class LscParam
{
    public static enum LSCMode {
        VIDEO,
        IMAGE;
    }

    public LscParam() {}

    /**
     * The int argument is used only to pick a branch after dividing by 100. The result holds
     * primary rows 0, 1 and 2 at indices 0-6, 7-13 and 14-20, the secondary row at 21-27 and the
     * tertiary row at 28-34, seven values each.
     */
    public static double[] getLensShadingCoefficients(int lscMode)
    {
        double[] LensShadingCoefficientTable = new double[35];

        LensShadingTables lstData = new LensShadingTables();
        int fNumber;

        // Integer division truncates toward zero: 350 gives 3 and takes this branch, 1250 gives 12
        // and falls to the else branch, and 1300 gives 13 and takes the next branch. Any value
        // below 400, including negatives, lands here.
        if ((fNumber = lscMode / 100) < 4) {
            lstData.primary[0].coefficients[6] = 0.0F;
            lstData.primary[0].coefficients[5] = 12.469266F;
            lstData.primary[0].coefficients[4] = -21.930264F;
            lstData.primary[0].coefficients[3] = 13.696434F;
            lstData.primary[0].coefficients[2] = -2.6848328F;
            lstData.primary[0].coefficients[1] = 0.35713732F;
            lstData.primary[0].coefficients[0] = 1.0F;
        } else if (fNumber > 12) {
            lstData.primary[0].coefficients[6] = 0.0F;
            lstData.primary[0].coefficients[5] = 12.136405F;
            lstData.primary[0].coefficients[4] = -20.940197F;
            lstData.primary[0].coefficients[3] = 12.792779F;
            lstData.primary[0].coefficients[2] = -2.3722894F;
            lstData.primary[0].coefficients[1] = 0.32575238F;
            lstData.primary[0].coefficients[0] = 1.0F;
        }
        else {
            lstData.primary[0].coefficients[6] = 0.0F;
            lstData.primary[0].coefficients[5] = 12.556642F;
            lstData.primary[0].coefficients[4] = -22.083935F;
            lstData.primary[0].coefficients[3] = 13.79241F;
            lstData.primary[0].coefficients[2] = -2.7036464F;
            lstData.primary[0].coefficients[1] = 0.35963988F;
            lstData.primary[0].coefficients[0] = 1.0F;
        }

        // Rows from here on do not depend on the argument. In each primary row coefficient 0 is
        // 1.0 and coefficient 6 is 0.0, and the float values are widened to double when copied
        // out.
        lstData.primary[1].coefficients[6] = 0.0F;
        lstData.primary[1].coefficients[5] = 11.095786F;
        lstData.primary[1].coefficients[4] = -19.239775F;
        lstData.primary[1].coefficients[3] = 11.870065F;
        lstData.primary[1].coefficients[2] = -2.184522F;
        lstData.primary[1].coefficients[1] = 0.31472424F;
        lstData.primary[1].coefficients[0] = 1.0F;

        lstData.primary[2].coefficients[6] = 0.0F;
        lstData.primary[2].coefficients[5] = 9.083004F;
        lstData.primary[2].coefficients[4] = -15.132048F;
        lstData.primary[2].coefficients[3] = 8.989516F;
        lstData.primary[2].coefficients[2] = -1.3867853F;
        lstData.primary[2].coefficients[1] = 0.24483758F;
        lstData.primary[2].coefficients[0] = 1.0F;

        // Secondary and tertiary rows instead set coefficient 0 to 0.0 and give coefficient 6 a
        // non-zero value.
        lstData.secondary[0].coefficients[6] = 2.998551F;
        lstData.secondary[0].coefficients[5] = -5.34816F;
        lstData.secondary[0].coefficients[4] = 4.030108F;
        lstData.secondary[0].coefficients[3] = -1.27891F;
        lstData.secondary[0].coefficients[2] = 0.329584F;
        lstData.secondary[0].coefficients[1] = 0.268828F;
        lstData.secondary[0].coefficients[0] = 0.0F;

        lstData.tertiary[0].coefficients[6] = 2.603542F;
        lstData.tertiary[0].coefficients[5] = -7.35751F;
        lstData.tertiary[0].coefficients[4] = 5.981702F;
        lstData.tertiary[0].coefficients[3] = 1.56054F;
        lstData.tertiary[0].coefficients[2] = -5.3629F;
        lstData.tertiary[0].coefficients[1] = 3.574624F;
        lstData.tertiary[0].coefficients[0] = 0.0F;

        // index runs across all three copy loops without being reset, so the order of the loops
        // fixes where each row lands. It is 21 after the primary loop and ends at 35, the table
        // length.
        int index = 0;
        int i;
        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 7; j++) {
                LensShadingCoefficientTable[index] = lstData.primary[i].coefficients[j];
                index++;
            }
        }
        // These loops visit only row 0 of the secondary and tertiary tables.
        for (i = 0; i <= 0; i++) {
            for (int j = 0; j < 7; j++) {
                LensShadingCoefficientTable[index] = lstData.secondary[i].coefficients[j];
                index++;
            }
        }
        for (i = 0; i <= 0; i++) {
            for (int j = 0; j < 7; j++) {
                LensShadingCoefficientTable[index] = lstData.tertiary[i].coefficients[j];
                index++;
            }
        }
        return LensShadingCoefficientTable;
    }
}
