/*
 * Pairs a trading symbol with a type code, where 2 marks a contract symbol.
 */
package com.ixlatix.appconfig.data;

public class QuantityIndentSymbols {
    private int type; //1:币币交易 2:合约交易
    private String symbol; //交易对

    public QuantityIndentSymbols(int type, String symbol) {
        this.type = type;
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public boolean isContractSymbol(){
        // Only type 2 counts; 1 and any other value return false.
        return type == 2;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }
}
