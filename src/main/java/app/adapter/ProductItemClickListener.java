/*
 * Forwards a tap on a product row to the adapter's listener, passing the code of the product at
 * the position captured when the row was bound.
 */
package app.adapter;

import android.view.View;

class ProductItemClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;

    ProductItemClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // product on click
        adapter.listener.onProductSelected(adapter.products.get(position).getCode());
    }
}
