/*
 * Shows each table row's one-based position by finding its value in a list that is passed in
 * directly or taken from the column's table.
 */
package com.ixletro.http.debug.component;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

public class NumberingCellValueFactory<T> implements Callback<TableColumn.CellDataFeatures<T, Integer>, ObservableValue<Integer>>{
    private List<T> items = null;

    public NumberingCellValueFactory(List<T> items) {
        this.items = items;
    }

    /**
     * Needs the column to already belong to a table.
     */
    public NumberingCellValueFactory(TableColumn<T, Integer> col) {
		items = col.getTableView().getItems();
    }
    @Override
    public ObservableValue<Integer> call(TableColumn.CellDataFeatures<T, Integer> param) {
        	// Item b in [a, b, c] gives 2; a value absent from the list gives 0.
        	return new ReadOnlyObjectWrapper<Integer>(items.indexOf(param.getValue()) + 1);
    }
}
