/*
 * Generic mutable holder for three values of independent types, reachable through public fields or
 * through getters and setters; nothing validates or copies the values.
 */
package app.core;

public class Triple<A,U,R> {
    public A first;
    public U second;
    public R third;

    public Triple(A first, U second,R third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public A getFirst() {
        return first;
    }

    public R getThird(){
        return third;
    }

    public U getSecond() {
        return second;
    }

    public void setFirst(A first){
        this.first = first;
    }

    public void setThird(R third){ this.third = third; }

    public void setSecond(U second) {
        this.second = second;
    }
}
