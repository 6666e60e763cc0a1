package app.resources;

import com.dorrafen.driver.R;

// Compiled resource ids.
public abstract class LayoutIds {

    /**
     * Blocks of uppercase and lowercase names alternate by value. layoutLowerZ is 2131558459 and
     * layoutUpperA is 2131558460; then layoutUpperZ is 2131558499 and layoutLowerA0 is 2131558500.
     * Ordering by name therefore differs from ordering by value. No field is final, so none can be
     * a case label.
     */
    public static int layoutUpperA = 2131558460;
    public static int layoutUpperB = 2131558461;
    public static int layoutUpperC = 2131558462;
    public static int layoutUpperD = 2131558463;
    /**
     * There is a gap of four after layoutUpperD (2131558463 to 2131558467), so ids inside a block
     * are not contiguous either.
     */
    public static int layoutUpperE = 2131558467;
    public static int layoutUpperF = 2131558468;
    public static int layoutUpperG = 2131558469;
    public static int layoutUpperH = 2131558470;
    public static int layoutUpperI = 2131558471;
    public static int layoutUpperJ = 2131558474;

    /**
     * There is a gap of seven from layoutUpperJ (2131558474).
     */
    public static int layoutUpperK = 2131558481;
    public static int layoutUpperL = 2131558482;
    public static int layoutUpperM = 2131558483;
    public static int layoutUpperN = 2131558484;
    public static int layoutUpperO = 2131558485;
    public static int layoutUpperP = 2131558486;
    public static int layoutUpperQ = 2131558487;
    public static int layoutUpperR = 2131558488;
    public static int layoutUpperS = 2131558489;
    public static int layoutUpperT = 2131558490;

    public static int layoutUpperU = 2131558491;
    public static int layoutUpperV = 2131558492;
    public static int layoutUpperW = 2131558493;
    public static int layoutUpperX = 2131558494;
    public static int layoutUpperY = 2131558495;
    public static int layoutUpperZ = 2131558499;

    /**
     * This block is 26 consecutive values, 2131558542 through 2131558567. Other blocks skip
     * values, so no field may be computed as an offset from a block start.
     */
    public static int layoutUpperA0 = 2131558542;
    public static int layoutUpperB0 = 2131558543;
    public static int layoutUpperC0 = 2131558544;
    public static int layoutUpperD0 = 2131558545;
    public static int layoutUpperE0 = 2131558546;
    public static int layoutUpperF0 = 2131558547;
    public static int layoutUpperG0 = 2131558548;
    public static int layoutUpperH0 = 2131558549;
    public static int layoutUpperI0 = 2131558550;
    public static int layoutUpperJ0 = 2131558551;
    public static int layoutUpperK0 = 2131558552;
    public static int layoutUpperL0 = 2131558553;
    public static int layoutUpperM0 = 2131558554;
    public static int layoutUpperN0 = 2131558555;
    public static int layoutUpperO0 = 2131558556;
    public static int layoutUpperP0 = 2131558557;
    public static int layoutUpperQ0 = 2131558558;
    public static int layoutUpperR0 = 2131558559;
    public static int layoutUpperS0 = 2131558560;
    public static int layoutUpperT0 = 2131558561;
    public static int layoutUpperU0 = 2131558562;
    public static int layoutUpperV0 = 2131558563;
    public static int layoutUpperW0 = 2131558564;
    public static int layoutUpperX0 = 2131558565;
    public static int layoutUpperY0 = 2131558566;
    public static int layoutUpperZ0 = 2131558567;

    public static int layoutUpperA1 = 2131558595;
    public static int layoutUpperB1 = 2131558596;
    public static int layoutUpperC1 = 2131558597;
    public static int layoutUpperD1 = 2131558598;
    public static int layoutUpperE1 = 2131558599;
    public static int layoutUpperF1 = 2131558600;
    public static int layoutUpperG1 = 2131558601;
    public static int layoutUpperH1 = 2131558602;
    public static int layoutUpperI1 = 2131558603;
    public static int layoutUpperJ1 = 2131558604;
    public static int layoutUpperK1 = 2131558605;
    public static int layoutUpperL1 = 2131558606;
    public static int layoutUpperM1 = 2131558607;
    public static int layoutUpperN1 = 2131558608;
    public static int layoutUpperO1 = 2131558609;
    public static int layoutUpperP1 = 2131558610;
    public static int layoutUpperQ1 = 2131558611;
    public static int layoutUpperR1 = 2131558612;
    public static int layoutUpperS1 = 2131558613;
    public static int layoutUpperT1 = 2131558614;
    public static int layoutUpperU1 = 2131558615;
    public static int layoutUpperV1 = 2131558616;
    public static int layoutUpperW1 = 2131558617;
    public static int layoutUpperX1 = 2131558618;
    public static int layoutUpperY1 = 2131558619;
    public static int layoutUpperZ1 = 2131558620;


    public static int layoutUpperA2 = 2131558651;
    public static int layoutUpperB2 = 2131558652;
    public static int layoutUpperC2 = 2131558653;
    public static int layoutUpperD2 = 2131558654;
    public static int layoutUpperE2 = 2131558655;
    public static int layoutUpperF2 = 2131558656;

    public static int layoutUpperG2 = 2131558657;
    public static int layoutUpperH2 = 2131558658;
    public static int layoutUpperI2 = 2131558659;
    public static int layoutUpperJ2 = 2131558660;
    public static int layoutUpperK2 = 2131558661;
    public static int layoutUpperL2 = 2131558662;
    public static int layoutUpperM2 = 2131558664;
    public static int layoutUpperN2 = 2131558665;
    public static int layoutUpperO2 = 2131558666;
    public static int layoutUpperP2 = 2131558667;
    public static int layoutUpperQ2 = 2131558669;
    public static int layoutUpperR2 = 2131558670;
    public static int layoutUpperS2 = 2131558675;
    public static int layoutUpperT2 = 2131558676;
    public static int layoutUpperU2 = 2131558677;
    public static int layoutUpperV2 = 2131558678;
    public static int layoutUpperW2 = 2131558679;
    public static int layoutUpperX2 = 2131558680;
    public static int layoutUpperY2 = 2131558681;
    public static int layoutUpperZ2 = 2131558682;

    /**
     * layoutLowerZ3 is 2131558761 and this is 2131558764, so the hand-off between blocks can skip
     * values too.
     */
    public static int layoutUpperA3 = 2131558764;
    public static int layoutUpperB3 = 2131558765;
    public static int layoutUpperC3 = 2131558766;
    public static int layoutUpperD3 = 2131558767;
    public static int layoutUpperE3 = 2131558770;
    public static int layoutUpperF3 = 2131558782;
    public static int layoutUpperG3 = 2131558786;
    public static int layoutUpperH3 = 2131558787;
    public static int layoutUpperI3 = 2131558788;
    public static int layoutUpperJ3 = 2131558789;
    public static int layoutUpperK3 = 2131558790;
    public static int layoutUpperL3 = 2131558791;

    /**
     * There is a jump of 17 from layoutUpperL3 (2131558791 to 2131558808).
     */
    public static int layoutUpperM3 = 2131558808;
    public static int layoutUpperN3 = 2131558809;
    public static int layoutUpperO3 = 2131558811;
    public static int layoutUpperP3 = 2131558812;
    public static int layoutUpperQ3 = 2131558813;
    public static int layoutUpperR3 = 2131558814;
    public static int layoutUpperS3 = 2131558818;
    public static int layoutUpperT3 = 2131558819;
    public static int layoutUpperU3 = 2131558820;
    public static int layoutUpperV3 = 2131558821;
    public static int layoutUpperW3 = 2131558822;
    public static int layoutUpperX3 = 2131558823;
    public static int layoutUpperY3 = 2131558824;
    public static int layoutUpperZ3 = 2131558825;

    /**
     * This is the lowest id in the class. The highest is layoutLowerY4 at 2131558876, a span of
     * 448 with gaps, so a value inside that span need not match any field. Blocks never overlap,
     * so no two fields share a value.
     */
    public static int layoutLowerA = 2131558428;
    public static int layoutLowerB = 2131558429;
    public static int layoutLowerC = 2131558430;
    public static int layoutLowerD = 2131558431;
    public static int layoutLowerE = 2131558432;
    public static int layoutLowerF = 2131558433;
    public static int layoutLowerG = 2131558434;
    public static int layoutLowerH = 2131558435;
    public static int layoutLowerI = 2131558436;
    public static int layoutLowerJ = 2131558439;

    public static int layoutLowerK = 2131558440;
    public static int layoutLowerL = 2131558441;
    public static int layoutLowerM = 2131558442;
    public static int layoutLowerN = 2131558443;
    public static int layoutLowerO = 2131558444;
    public static int layoutLowerP = 2131558445;
    public static int layoutLowerQ = 2131558446;
    public static int layoutLowerR = 2131558447;
    public static int layoutLowerS = 2131558451;
    public static int layoutLowerT = 2131558453;
    public static int layoutLowerU = 2131558454;
    public static int layoutLowerV = 2131558455;
    public static int layoutLowerW = 2131558456;
    public static int layoutLowerX = 2131558457;
    public static int layoutLowerY = 2131558458;
    public static int layoutLowerZ = 2131558459;

    public static int layoutLowerA0 = 2131558500;
    public static int layoutLowerB0 = 2131558501;
    public static int layoutLowerC0 = 2131558503;
    public static int layoutLowerD0 = 2131558504;
    public static int layoutLowerE0 = 2131558505;
    public static int layoutLowerF0 = 2131558506;
    public static int layoutLowerG0 = 2131558507;
    public static int layoutLowerH0 = 2131558508;
    public static int layoutLowerI0 = 2131558509;
    public static int layoutLowerJ0 = 2131558510;
    public static int layoutLowerK0 = 2131558511;
    public static int layoutLowerL0 = 2131558512;
    public static int layoutLowerM0 = 2131558513;
    public static int layoutLowerN0 = 2131558514;
    public static int layoutLowerO0 = 2131558515;
    public static int layoutLowerP0 = 2131558516;
    public static int layoutLowerQ0 = 2131558532;
    public static int layoutLowerR0 = 2131558533;
    public static int layoutLowerS0 = 2131558534;
    public static int layoutLowerT0 = 2131558535;
    public static int layoutLowerU0 = 2131558536;
    public static int layoutLowerV0 = 2131558537;
    public static int layoutLowerW0 = 2131558538;
    public static int layoutLowerX0 = 2131558539;
    public static int layoutLowerY0 = 2131558540;
    public static int layoutLowerZ0 = 2131558541;

    public static int layoutLowerA1 = 2131558568;
    public static int layoutLowerB1 = 2131558569;
    public static int layoutLowerC1 = 2131558570;
    public static int layoutLowerD1 = 2131558571;
    public static int layoutLowerE1 = 2131558573;
    public static int layoutLowerF1 = 2131558574;
    public static int layoutLowerG1 = 2131558575;
    public static int layoutLowerH1 = 2131558576;
    public static int layoutLowerI1 = 2131558577;
    public static int layoutLowerJ1 = 2131558578;
    public static int layoutLowerK1 = 2131558579;
    public static int layoutLowerL1 = 2131558580;
    public static int layoutLowerM1 = 2131558581;
    public static int layoutLowerN1 = 2131558582;
    public static int layoutLowerO1 = 2131558583;
    public static int layoutLowerP1 = 2131558584;
    public static int layoutLowerQ1 = 2131558585;
    public static int layoutLowerR1 = 2131558586;
    public static int layoutLowerS1 = 2131558587;
    public static int layoutLowerT1 = 2131558588;
    public static int layoutLowerU1 = 2131558589;
    public static int layoutLowerV1 = 2131558590;
    public static int layoutLowerW1 = 2131558591;

    public static int layoutLowerX1 = 2131558592;
    public static int layoutLowerY1 = 2131558593;
    public static int layoutLowerZ1 = 2131558594;
    public static int layoutLowerA2 = 2131558621;
    public static int layoutLowerB2 = 2131558622;
    public static int layoutLowerC2 = 2131558623;
    public static int layoutLowerD2 = 2131558624;
    public static int layoutLowerE2 = 2131558625;
    public static int layoutLowerF2 = 2131558626;
    public static int layoutLowerG2 = 2131558627;
    public static int layoutLowerH2 = 2131558628;
    public static int layoutLowerI2 = 2131558629;
    public static int layoutLowerJ2 = 2131558630;
    public static int layoutLowerK2 = 2131558631;
    public static int layoutLowerL2 = 2131558632;
    public static int layoutLowerM2 = 2131558637;
    public static int layoutLowerN2 = 2131558638;
    public static int layoutLowerO2 = 2131558639;
    public static int layoutLowerP2 = 2131558640;
    public static int layoutLowerQ2 = 2131558641;
    public static int layoutLowerR2 = 2131558642;
    public static int layoutLowerS2 = 2131558643;
    public static int layoutLowerT2 = 2131558644;
    public static int layoutLowerU2 = 2131558645;
    public static int layoutLowerV2 = 2131558646;
    public static int layoutLowerW2 = 2131558647;
    public static int layoutLowerX2 = 2131558648;
    public static int layoutLowerY2 = 2131558649;
    public static int layoutLowerZ2 = 2131558650;

    public static int layoutLowerA3 = 2131558683;
    public static int layoutLowerB3 = 2131558684;
    public static int layoutLowerC3 = 2131558685;
    public static int layoutLowerD3 = 2131558686;
    public static int layoutLowerE3 = 2131558694;
    public static int layoutLowerF3 = 2131558709;
    public static int layoutLowerG3 = 2131558710;
    /**
     * This is 33 above layoutLowerG3 (2131558710 to 2131558743).
     */
    public static int layoutLowerH3 = 2131558743;
    public static int layoutLowerI3 = 2131558744;
    public static int layoutLowerJ3 = 2131558745;
    public static int layoutLowerK3 = 2131558746;
    public static int layoutLowerL3 = 2131558747;
    public static int layoutLowerM3 = 2131558748;
    public static int layoutLowerN3 = 2131558749;
    public static int layoutLowerO3 = 2131558750;
    public static int layoutLowerP3 = 2131558751;
    public static int layoutLowerQ3 = 2131558752;
    public static int layoutLowerR3 = 2131558753;
    public static int layoutLowerS3 = 2131558754;
    public static int layoutLowerT3 = 2131558755;
    public static int layoutLowerU3 = 2131558756;
    public static int layoutLowerV3 = 2131558757;
    public static int layoutLowerW3 = 2131558758;
    public static int layoutLowerX3 = 2131558759;
    public static int layoutLowerY3 = 2131558760;
    public static int layoutLowerZ3 = 2131558761;

    /**
     * layoutUpperZ3 is 2131558825, directly below this value of 2131558826, so the alternation
     * continues into the suffix-4 block.
     */
    public static int layoutLowerA4 = 2131558826;
    public static int layoutLowerB4 = 2131558827;
    public static int layoutLowerC4 = 2131558832;
    public static int layoutLowerD4 = 2131558833;
    public static int layoutLowerE4 = 2131558834;
    public static int layoutLowerF4 = 2131558835;
    public static int layoutLowerG4 = 2131558836;
    public static int layoutLowerH4 = 2131558837;
    /**
     * There is a jump of 21 from layoutLowerH4 (2131558837 to 2131558858).
     */
    public static int layoutLowerI4 = 2131558858;
    public static int layoutLowerJ4 = 2131558860;
    public static int layoutLowerK4 = 2131558861;
    public static int layoutLowerL4 = 2131558862;
    public static int layoutLowerM4 = 2131558863;
    public static int layoutLowerN4 = 2131558864;
    public static int layoutLowerO4 = 2131558865;
    public static int layoutLowerP4 = 2131558866;
    public static int layoutLowerQ4 = 2131558867;
    public static int layoutLowerR4 = 2131558868;
    public static int layoutLowerS4 = 2131558869;
    public static int layoutLowerT4 = 2131558870;
    public static int layoutLowerU4 = 2131558871;
    public static int layoutLowerV4 = 2131558872;
    public static int layoutLowerW4 = 2131558873;
    public static int layoutLowerX4 = 2131558875;
    public static int layoutLowerY4 = 2131558876;
    public static int complianceEditText = R.layout.compliance_edit_text;
    public static int customEditText = R.layout.custom_edit_text;
    public static int customOtpView = R.layout.custom_otp_view;
    public static int dialogProgress = R.layout.dialog_progress;
}
