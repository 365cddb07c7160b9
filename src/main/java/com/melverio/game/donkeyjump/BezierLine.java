/*
 * Moves a point along the curve. Nodes are set through addNode or setNodes, reset puts the point
 * on the first node, and update or updateAbs move t and recompute x and y as the
 * Bernstein-weighted sum of the four nodes. Both return false once t passes 1 and keep the last
 * position.
 */
package com.melverio.game.donkeyjump;

/**
 * Cubic Bezier curve over four control points, stored as x,y pairs in nodes.
 */
public class BezierLine {
	/**
	 * Factorials of 0 to 4; factorial recurses from larger n down into this table.
	 */
	private int[] FACTORIAL = new int[]{1,1,2,6,24};
	private int FACTORIAL_LEN = 5;
	
	private float[] nodes = new float[8]; //x1,y1,x2,y2,x3,y3,x4,y4
	private float stepSize = 0.1f; //step
	private float t = 0; //t = 0 ~ 1
	private float x = 0;
	private float y = 0;
	public BezierLine(int step){
		// e.g. step 10 gives 0.1 of the curve per unit of param.
		stepSize = 1.0f / step;

		
		// nodes are still all zero here, so the position is the origin until reset() runs after
		// the nodes are set.
		x = nodes[0];
		y = nodes[1];
		
	}
	
	public void addNode(int index, float x, float y){
		// Node index 0–3 maps to the array slots index*2 and index*2+1.
		nodes[index * 2] = x;
		nodes[index * 2 + 1] = y;
	}
	public void setNodes(int[] nodeArray){
		// nodeArray must hold at least eight values, the x and y of each node in order.
		for (int i = 0; i < 8; i++) {
			this.nodes[i] = nodeArray[i];
		}
	}
	public void reset(){
		t = 0;
		x = nodes[0];
		y = nodes[1];
	}
	
	// Bernstein basis polynomial
	public float bernstein(int n, int i, float t){
		return (factorial(n) * 1.0f / (factorial(i)*factorial(n-i))) * pow(t,i) * pow((1-t),n-i);
		
	}
	public float pow(float t, int i){
		if(t==0 && i ==0){
			return 1;
		}
		return (float) Math.pow(t,i);
	}
	
	public int factorial(int n){
		
		if(n<FACTORIAL_LEN){
			return FACTORIAL[n];
		}
		return factorial(n-1)*n;
	}
	
	public boolean update(float param){
		// Advances t from its current value by stepSize times param, so param scales each step.
		t = t + stepSize * param;
		if(t > 1){
			// t equal to 1 is still computed and lands exactly on the last node; beyond that x and
			// y keep their previous values.
			return false;
		}
		float tempx = 0;
		float tempy = 0;
		int n=3;
		float basis = 0;
		int index = 0;
		for(int i=0;i<=n;i++){
			basis = bernstein(n,i,t);
			tempx = tempx + nodes[index] * basis;
			tempy = tempy + nodes[index + 1] * basis;
			index = index + 2;
		}
		x = tempx;
		y = tempy;	
		return true;
	}
	
	public boolean updateAbs(float absParam){
		// Sets t absolutely; e.g. stepSize 0.1 and absParam 5 give t 0.5, with node weights 0.125,
		// 0.375, 0.375 and 0.125.
		t = stepSize * absParam;
		if(t > 1){
			return false;
		}
		float tempx = 0;
		float tempy = 0;
		int n=3;
		float basis = 0;
		int index = 0;
		for(int i=0;i<=n;i++){
			basis = bernstein(n,i,t);
			tempx = tempx + nodes[index] * basis;
			tempy = tempy + nodes[index + 1] * basis;
			index = index + 2;
		}
		x = tempx;
		y = tempy;	
		return true;
	}
	
	public float getX(){
		return x;
	}
	
	public float getY(){
		return y;
	}
}
