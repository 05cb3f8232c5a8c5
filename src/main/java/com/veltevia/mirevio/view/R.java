package com.veltevia.mirevio.view;

public final class R {
    static public final class anim {
    }

    static public final class animator {
    }

    static public final class attr {
    }

    static public final class bool {
    }

    static public final class color {
    }

    static public final class dimen {
    }

    static public final class drawable {
    }

    static public final class id {
    }

    static public final class integer {
    }

    static public final class interpolator {
    }

    static public final class layout {
    }

    static public final class string {
    }

    static public final class style {
    }

    static public final class styleable {
        public final static int[] attrsOne;
        public final static int[] attrsTwo;
        public final static int[] attrsThree;
        public final static int[] attrsFour;
        public final static int[] attrsFive;
        public final static int[] attrsSix;
        public final static int[] attrsSeven;
        public final static int[] attrsEight;
        public final static int[] attrsNine;
        public final static int[] attrsTen;
        public final static int[] attrsEleven;
        public final static int[] attrsTwelve;
        public final static int[] attrsThirteen;
        public final static int[] attrsFourteen;
        public final static int[] attrsFifteen;
        public final static int[] attrsSixteen;
        public final static int[] attrsSeventeen;
        public final static int[] attrsEighteen;
        public final static int[] attrsNineteen;
        public final static int[] attrsTwenty;
        public final static int[] attrsTwentyOne;
        public final static int[] attrsTwentyTwo;
        public final static int[] attrsTwentyThree;
        public final static int[] attrsTwentyFour;
        public final static int[] attrsTwentyFive;
        public final static int[] attrsTwentySix;
        public final static int[] attrsTwentySeven;
        public final static int[] attrsTwentyEight;
        public final static int[] attrsTwentyNine;
        public final static int[] attrsThirty;
        public final static int[] attrsThirtyOne;
        public final static int[] attrsThirtyTwo;
        public final static int[] attrsThirtyThree;
        public final static int[] attrsThirtyFour;
        public final static int[] attrsThirtyFive;
        public final static int[] attrsThirtySix;
        public final static int[] attrsThirtySeven;
        public final static int[] attrsThirtyEight;
        public final static int[] attrsThirtyNine;
        public final static int[] attrsForty;
        public final static int[] attrsFortyOne;
        public final static int[] attrsFortyTwo;
        public final static int[] attrsFortyThree;
        public final static int[] attrsFortyFour;
        public final static int[] attrsFortyFive;

        static {
            attrsOne = new int[]{2130968667, 2130968674, 2130968675, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969162, 2130969195, 2130969196, 2130969243, 2130969380,
                    2130969388, 2130969398, 2130969399, 2130969403, 2130969423, 2130969461, 2130969599, 2130969779,
                    2130969855, 2130969879, 2130969880, 2130970106, 2130970110, 2130970256, 2130970270};
            attrsTwo = new int[]{16842931};
            attrsThree = new int[]{16843071};
            attrsFour = new int[0];
            attrsFive = new int[]{2130968667, 2130968674, 2130968970, 2130969380, 2130970110, 2130970270};
            attrsSix = new int[]{2130969276, 2130969432};
            attrsSeven = new int[]{16842994, 2130968758, 2130968761, 2130969588, 2130969589, 2130969774, 2130970034,
                    2130970052};
            attrsEight = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrsNine = new int[]{16842960, 16843161};
            attrsTen = new int[]{16843161, 16843849, 16843850, 16843851};
            attrsEleven = new int[]{16843033, 2130970075, 2130970253, 2130970254};
            attrsTwelve = new int[]{16843074, 2130970246, 2130970247, 2130970248};
            attrsThirteen = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            attrsFourteen = new int[]{16842804, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130969221,
                    2130969222, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969247,
                    2130969317, 2130969355, 2130969364, 2130969490, 2130969581, 2130970161, 2130970216};
            attrsFifteen = new int[]{16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                    2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593,
                    2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
                    2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
                    2130968611, 2130968612, 2130968613, 2130968618, 2130968627, 2130968628, 2130968629, 2130968630,
                    2130968655, 2130968725, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968763,
                    2130968764, 2130968900, 2130968911, 2130968983, 2130968988, 2130968998, 2130969009, 2130969010,
                    2130969011, 2130969013, 2130969054, 2130969056, 2130969081, 2130969132, 2130969186, 2130969191,
                    2130969192, 2130969201, 2130969206, 2130969234, 2130969235, 2130969239, 2130969240, 2130969242,
                    2130969398, 2130969417, 2130969584, 2130969585, 2130969586, 2130969587, 2130969590, 2130969591,
                    2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598, 2130969822,
                    2130969823, 2130969824, 2130969854, 2130969856, 2130969887, 2130969889, 2130969890, 2130969891,
                    2130969967, 2130969972, 2130969974, 2130969975, 2130970063, 2130970064, 2130970123, 2130970184,
                    2130970186, 2130970187, 2130970188, 2130970190, 2130970191, 2130970192, 2130970193, 2130970204,
                    2130970205, 2130970273, 2130970274, 2130970276, 2130970277, 2130970328, 2130970348, 2130970349,
                    2130970350, 2130970351, 2130970352, 2130970353, 2130970354, 2130970355, 2130970356, 2130970357};
            attrsSixteen = new int[]{2130968636};
            attrsSeventeen = new int[]{2130969886, 2130970020};
            attrsEighteen = new int[]{16843173, 16843551, 16844359, 2130968637, 2130969486};
            attrsNineteen = new int[]{16843015, 2130968755, 2130968765, 2130968766};
            attrsTwenty = new int[]{2130968651, 2130968652, 2130968693, 2130968982, 2130969226, 2130969371,
                    2130970062, 2130970231};
            attrsTwentyOne = new int[]{2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                    2130969362};
            attrsTwentyTwo = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969354, 2130969363,
                    2130969364, 2130969365, 2130970306};
            attrsTwentyThree = new int[]{16842755, 16842960, 16842961};
            attrsTwentyFour = new int[]{16842755, 16842961};
            attrsTwentyFive = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            attrsTwentySix = new int[]{16843173, 16844052};
            attrsTwentySeven = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969196, 2130969204,
                    2130969683, 2130970029};
            attrsTwentyEight = new int[]{16842931, 16842996, 16842997, 16843137};
            attrsTwentyNine = new int[]{16843436, 16843437};
            attrsThirty = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrsThirtyOne = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                    16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968638,
                    2130969116, 2130969410, 2130969411, 2130969788, 2130970024, 2130970279};
            attrsThirtyTwo = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969871,
                    2130970100};
            attrsThirtyThree = new int[]{16843126, 16843465, 2130969806};
            attrsThirtyFour = new int[]{2130970086};
            attrsThirtyFive = new int[]{2130969808, 2130969814};
            attrsThirtySix = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968642,
                    2130968643, 2130968656, 2130968963, 2130969106, 2130969176, 2130969373, 2130969379, 2130969387,
                    2130969412, 2130969493, 2130969884, 2130969885, 2130969964, 2130969965, 2130969966, 2130970105,
                    2130970114, 2130970320, 2130970335};
            attrsThirtySeven = new int[]{16842930, 16843126, 16843131, 16843362, 2130969855};
            attrsThirtyEight = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrsThirtyNine = new int[]{16843161};
            attrsForty = new int[]{16843044, 16843045, 16843074, 2130970033, 2130970069, 2130970119, 2130970120,
                    2130970124, 2130970240, 2130970241, 2130970242, 2130970285, 2130970295, 2130970296};
            attrsFortyOne = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130969355, 2130969364, 2130970161, 2130970216};
            attrsFortyTwo = new int[]{16842927, 16843072, 2130968756, 2130968971, 2130968972, 2130969117, 2130969118,
                    2130969119, 2130969120, 2130969121, 2130969122, 2130969599, 2130969601, 2130969672, 2130969700,
                    2130969776, 2130969777, 2130969855, 2130970106, 2130970108, 2130970109, 2130970256, 2130970260,
                    2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970267, 2130970268};
            attrsFortyThree = new int[]{16842752, 16842970, 2130969810, 2130969813, 2130970227};
            attrsFortyFour = new int[]{16842964, 2130968676, 2130968677};
            attrsFortyFive = new int[]{16842960, 16842994, 16842995};
        }
    }
}
