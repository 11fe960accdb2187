/*
 * Turns a PayCards reply into the list of bought cards kept in chargeCards.cardList and then opens
 * the cards dialog, taking the same branches as PaidCardsCallback. A "Success" reply yields one
 * card built from the top-level fields, followed by one for each successful cardCollection entry,
 * each with dashes and spaces removed from its charge code. An "Error" reply with the message
 * "Invalied SecretKey " ends the session and returns to Login. Other errors, a missing body and
 * request failures show a toast and re-enable yesButton.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.content.Intent;
import android.widget.Toast;

import payment.card.CardCollection;
import payment.card.CardCounter;
import payment.card.PayCards;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.Activities.Authorization.Login;
import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentLogCallback implements Callback<PayCards>{

    final ChargeCards chargeCards;

    PaymentLogCallback(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onFailure(Call<PayCards> call, Throwable t) {
        chargeCards.printerHelper.dismiss();
        // Re-enabling undoes the setClickable(false) from ChargeButtonListener, so a failed
        // request can be retried.
        chargeCards.yesButton.setClickable(true);
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<PayCards> call, Response<PayCards> response) {
        chargeCards.printerHelper.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            String responseCode = response.body().getResponse();
            String responseMessage = response.body().getMessage();
            if (responseCode.equals("Success") ){
                // These four values are written straight onto the activity; chargeCode is cleaned
                // just below and written back.
                chargeCards.chargeCode = response.body().getChargeCode();
                chargeCards.cardSerial = response.body().getCardSerial();
                chargeCards.operationNumber = response.body().getInvoiceId();
                chargeCards.referenceNumber = response.body().getBillRefNumber();
                String chargeCodeFormatted = "";
                // Only '-' and ' ' are removed: "98-76 54" becomes "987654", and a code made only
                // of separators becomes empty.
                for (int j = 0; j < chargeCards.chargeCode.length(); j++) {
                    if (chargeCards.chargeCode.charAt(j) != '-' && chargeCards.chargeCode.charAt(j) != ' ')
                        chargeCodeFormatted = chargeCodeFormatted + chargeCards.chargeCode.charAt(j);
                }
                chargeCards.chargeCode = chargeCodeFormatted;
                CardCounter firstCard = new CardCounter();
                firstCard.setChargeCode(chargeCards.chargeCode);
                firstCard.setResponse(responseCode);
                firstCard.setCardSerial(chargeCards.cardSerial);
                // "" + value turns the enquiry's serviceCost and totalCost into strings, and every
                // card in this reply shares them.
                firstCard.setServiceCost("" + chargeCards.serviceCost);
                firstCard.setTotalAmount("" + chargeCards.totalCost);
                firstCard.setOperationId(chargeCards.operationNumber);
                firstCard.setBillRefNumber(chargeCards.referenceNumber);
                // The list is created after firstCard is built but before anything is added, so no
                // card from an earlier reply remains.
                chargeCards.cardList = new ArrayList<>();
                chargeCards.cardList.add(firstCard);
                ArrayList<CardCollection> cardCollectionList = new ArrayList<>();
                cardCollectionList = response.body().getCardCollection();
                CardCounter card;
                CardCollection cardCollection;
                for (int i = 0; i < cardCollectionList.size(); i++) {
                    card = new CardCounter();
                    cardCollection = cardCollectionList.get(i);
                    // Only entries reporting "Success" are added, so the list size is one plus the
                    // number of successful entries; failed entries are not reported.
                    if (cardCollection.getResponse().equals("Success")) {
                        card.setMessage(cardCollection.getMessage());
                        card.setResponse(cardCollection.getResponse());
                        card.setCardSerial(cardCollection.getCardSerial());
                        card.setOperationNumber(cardCollection.getOperationNumber());
                        // Collection entries also carry a message, operation number and count,
                        // which the first card built above does not have.
                        card.setNumberOfCount(cardCollection.getNumberOfCount());
                        card.setOperationId(cardCollection.getInvoiceId());
                        card.setServiceCost("" + chargeCards.serviceCost);
                        card.setTotalAmount("" + chargeCards.totalCost);
                        card.setBillRefNumber(cardCollection.getBillRefNumber());
                        String chargeCode = cardCollection.getChargeCode();
                        String chargeCodeFormatted2 = "";
                        for (int j = 0; j < chargeCode.length(); j++) {
                            if (chargeCode.charAt(j) != '-' && chargeCode.charAt(j) != ' ') {
                                chargeCodeFormatted2 = chargeCodeFormatted2 + chargeCode.charAt(j);
                            }
                        }
                        // Store charge code
                        card.setChargeCode(chargeCodeFormatted2);
                        chargeCards.cardList.add(card);
                    }
                }
                // The success path leaves yesButton disabled.
                Toast.makeText(chargeCards, R.string.paiddone, Toast.LENGTH_LONG).show();
                chargeCards.showCardsDialog();
            }
            else if (responseCode.equals("Error") && responseMessage.equals("Invalied SecretKey ")){
                chargeCards.sessionHelper.clearSession();
                //Send user back to login screen
                Intent listIntent2 = new Intent(chargeCards, Login.class);
                listIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                chargeCards.startActivity(listIntent2);
            } else {
                Toast.makeText(chargeCards, responseMessage, Toast.LENGTH_SHORT).show();
                chargeCards.yesButton.setClickable(true);
            }
        } else {
            // A missing body or an unsuccessful reply shows the fixed pleaseTryagain text rather
            // than a server message.
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
            chargeCards.yesButton.setClickable(true);
        }
    }
}
