/*
 * Pays a wallet cash-in, Banque Misr instalments and a machine top-up, each reached from the
 * financial category menu. Each form is first refused while a field is missing, then confirmed and
 * printed. In every case here the printed total has one decimal and is 2 above the typed amount.
 */
package com.quariro.amany.mogapay.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.FinancialTransaction;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.MachineCharge;
import com.quariro.amany.mogapay.Activities.PaymentServices.FinancialTransaction.PayEgyptBank;
import com.quariro.amany.mogapay.R;

import org.junit.Test;

/** Wallet cash-in, Banque Misr instalments and machine top-up. */
public class WalletAndBankTest extends FinancialTestBase {

    @Test
    public void walletCashInPaysAndPrints() {
        FinancialTransaction screen = fromCategory(R.id.orange_mone, FinancialTransaction.class);
        click(screen, R.id.pay_fin);
        assertEquals(text(R.string.fill_all_f), toast());
        // A ten-digit number is refused with num_11, while the 11-digit number typed below is
        // accepted.
        type(screen, R.id.mobile_fin, "0101234567");
        type(screen, R.id.amount_fin, "100");
        click(screen, R.id.pay_fin);
        assertEquals(text(R.string.num_11), toast());

        type(screen, R.id.mobile_fin, "01012345678");
        click(screen, R.id.pay_fin);
        // The confirmation view here is yes_fin, not yes.
        clickInDialog(R.id.yes_fin);
        waitForPrint();
        assertEquals(text(R.string.paiddone), toast());
        assertTrue(printed().contains("رقم التليفون : 01012345678"));
        assertTrue(printed().contains("اجمالي التكلفة : 102.0"));
        assertTrue(printed().contains("رقم العملية : 1"));
    }

    @Test
    public void payEgyptBankPaysPrintsAndShowsTheResult() {
        PayEgyptBank screen = fromCategory(R.id.payBankEgypt, PayEgyptBank.class);
        type(screen, R.id.name_egy, "Mona Adel");
        click(screen, R.id.pay_egy);
        assertEquals(text(R.string.fill_all_f), toast());

        type(screen, R.id.amount_egy, "250");
        type(screen, R.id.phone_egy, "01012345678");
        type(screen, R.id.nationalID_egy, "29001010101234");
        click(screen, R.id.pay_egy);
        // Result is started and the paiddone toast shown without a separate confirmation step.
        assertEquals("Result", startedScreen(screen));
        assertEquals(text(R.string.paiddone), toast());
        assertTrue(printed().contains("الرقم  : 01012345678"));
        assertTrue(printed().contains(" اجمالي التكلفة : 252.0"));
    }

    @Test
    public void machineTopUpPaysPrintsAndShowsTheResult() {
        MachineCharge screen = fromCategory(R.id.fawry, MachineCharge.class);
        type(screen, R.id.numMachine, "778899");
        type(screen, R.id.typeMachine, "POS-A");
        type(screen, R.id.valueMachine, "300");
        click(screen, R.id.enquiryFawry);
        assertEquals(text(R.string.fill_all_f), toast());

        // Notes are required too; without them enquiryFawry gives fill_all_f.
        type(screen, R.id.notesMachine, "weekly top-up");
        click(screen, R.id.enquiryFawry);
        // 300 typed gives the 302.0 total checked below.
        clickInDialog(R.id.yes_fin);
        assertEquals("Result", startedScreen(screen));
        assertTrue(printed().contains(" رقم الماكينة : 778899"));
        assertTrue(printed().contains(" اجمالي التكلفة : 302.0"));
    }
}
