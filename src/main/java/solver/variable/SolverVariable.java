/*
 * A variable in a linear constraint system that tracks which rows refer to it. Rows register
 * through addClientRow and leave through removeClientRow. Two calls notify every registered row
 * and then empty the client list: setValueAndUpdate, which fixes the variable to a value, and
 * removeFromClients, which replaces it with a row. reset puts the variable back into an unused
 * state, and variables order by priority.
 */
package solver.variable;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    /**
     * Both nine-slot arrays are allocated once per variable; reset zeroes only pendingMatrix.
     */
    public final float[] currentMatrix;
    public final float[] pendingMatrix;
    /**
     * A growable array of distinct client rows; only the first clientRowCount slots are live.
     */
    public SolverRow[] clientRows;
    public VariableType kind;
    public boolean isConstant;
    /**
     * Starts at -1 and is set back to -1 by reset and setValueAndUpdate.
     */
    public int rowId;
    public int clientRowCount;
    public int pendingRowCount;
    public int usages;
    public float value;
    /**
     * Starts and resets at -1; compareTo orders by it and toString prints it.
     */
    public int priority;

    public boolean isInUse;

    { usages = 0; isConstant = false; }
    { currentMatrix = new float[9]; pendingMatrix = new float[9]; }
    { priority = -1; rowId = -1; }
    { clientRows = new SolverRow[16]; clientRowCount = 0; pendingRowCount = 0; }

    /**
     * Add this variable to the dependency node
     *
     * @param row dependency row
     */
    public final void addClientRow(SolverRow row) {
        // The scan is by identity, and a row already present is ignored, so each row appears at
        // most once.
        for(int i = 0; i < clientRowCount; i++){
            if(clientRows[i] == row)
                return;
        }
        // A full array doubles in size, for example from 16 to 32 slots when a 17th row is added.
        if(clientRowCount >= clientRows.length){
            clientRows = Arrays.copyOf(clientRows, clientRows.length * 2);
        }
        clientRows[clientRowCount++] = row;
    }

    public final void removeClientRow(SolverRow row) {
        // The first identical row is found, later rows shift left one place to keep their order,
        // and the count drops by one; a row not present leaves everything unchanged.
        for(int i = 0; i < clientRowCount; i++){
            if(clientRows[i] == row) {
                for(int j = i; j < clientRowCount - 1; j++){
                    clientRows[j] = clientRows[j + 1];
                }
                clientRowCount--;
                return;
            }
        }
    }

    /**
     * Clears the client slots and zeroes pendingMatrix, but leaves currentMatrix as it is.
     */
    public final void reset() {
        this.kind = VariableType.UNKNOWN;
        this.usages = 0;
        this.priority = -1;
        this.rowId = -1;
        this.value = 0.0F;
        this.isConstant = false;

        for(int i = 0; i < clientRowCount; i++){
            clientRows[i] = null;
        }
        clientRowCount = 0;
        pendingRowCount = 0;
        this.isInUse = false;
        Arrays.fill(this.pendingMatrix, 0.0F);
    }

    public SolverVariable(VariableType kind) {
        this.kind = kind;
    }

    /**
     * Fixes the value to f and marks the variable constant, then passes it to each client row's
     * updateFromConstantVariable. The count is read before the loop and zeroed after it, so each
     * row is notified once and then dropped.
     */
    public final void setValueAndUpdate(LinearSystem system, float f){
        this.value = f;
        this.isConstant = true;
        int i = clientRowCount;
        this.rowId = -1;
        for (int j = 0; j < i; j++) {
            SolverRow variable =  clientRows[j];
            variable.updateFromConstantVariable(system, this, false);
        }
        clientRowCount = 0;
    }

    /**
     * Each client row updates from the given row; the client list is then emptied, so a second
     * call notifies nobody.
     */
    public final void removeFromClients(LinearSystem system, SolverRow row) {
        int i = clientRowCount;
        for (int j = 0; j < i; j++){
            clientRows[j].updateFromRow(system, row, false);
        }
        clientRowCount = 0;
    }

    @Override
    public final String toString()
    {
        // Prints only the priority, for example "-1" for a reset variable.
        return "" + this.priority;
    }

    /**
     * Compare this to some other variable
     *
     * @param obj other variable
     * @return the difference between this priority and the other one
     */
    @Override
    public final int compareTo(Object obj) {
        SolverVariable solverVariable = (SolverVariable) obj;
        // Plain subtraction: priorities 3 and 5 give -2, so the lower priority sorts first;
        // differences beyond int range wrap around.
        return priority - solverVariable.priority;
    }
}
