/*
 * Loads the list of purchasable cards into the ChargeCards screen from a Retrofit reply. Every
 * outcome first hides progressLayout. A successful reply whose response field is "Success" writes
 * cardProvider, cardItems and cardKeys onto the activity, builds a CardValueAdapter over cardItems
 * and shows scrollView. The cardProvider stored here is the value ChargeButtonListener later
 * compares to choose which charge request to send.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.ChargeCards;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CardValueAdapter;
import payment.card.list.CardListResponse;

import com.android.volley.ServerError;

import com.quariro.amany.mogapay.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CardListCallback implements Callback<CardListResponse> {
    final ChargeCards chargeCards;

    CardListCallback(ChargeCards chargeCards){
        this.chargeCards = chargeCards;
    }

    @Override
    public void onFailure(Call<CardListResponse> call, Throwable t) {
        chargeCards.progressLayout.setVisibility(View.GONE);
        // Timeout is tested first, then ServerError; any other throwable gets the generic
        // try_again text.
        if (t instanceof SocketTimeoutException) {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.notConnect), Toast.LENGTH_LONG).show();
        } else if (t instanceof ServerError) {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.err_try), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Call<CardListResponse> call, Response<CardListResponse> response) {
        chargeCards.progressLayout.setVisibility(View.GONE);
        // A missing body or a non-successful reply gets the pleaseTryagain toast. A successful
        // reply whose response field is anything but "Success" only hides progress and shows no
        // message.
        if (response.isSuccessful() && response.body() != null) {
            String responseCode = response.body().getResponse();
            if (responseCode.equals("Success")) {
                chargeCards.cardProvider = response.body().getType();
                chargeCards.cardItems = response.body().getCardList();
                // cardKeys holds the keys in the same order as cardItems, so index i matches in
                // both lists.
                chargeCards.cardKeys = new ArrayList<>();
                for (int x = 0; x < chargeCards.cardItems.size(); x++)
                    chargeCards.cardKeys.add(chargeCards.cardItems.get(x).getKey());
                chargeCards.valueAdapter = new CardValueAdapter(chargeCards.cardItems, chargeCards);
                // GridLayoutManager is a subclass of LinearLayoutManager, so this variable type
                // works. With two spans and vertical orientation, five cards fill three rows and
                // the last row holds one card.
                LinearLayoutManager mLayoutManager = new GridLayoutManager(chargeCards.getApplicationContext(), 2);
                mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                chargeCards.recyclerCards.setLayoutManager(mLayoutManager);
                chargeCards.recyclerCards.setAdapter(chargeCards.valueAdapter);
                chargeCards.progressLayout.setVisibility(View.GONE);
                chargeCards.scrollView.setVisibility(View.VISIBLE);
            }
        }
        else
            Toast.makeText(chargeCards, chargeCards.getResources().getString(R.string.pleaseTryagain), Toast.LENGTH_LONG).show();
    }
}
