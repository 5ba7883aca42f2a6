package com.nr.ch02;

import com.nr.util.NRVec;

/**
 * SPRSTM: "Threshold Multiply" of two sparse matrices C = A dot transpose(B).
	The multiplication is performed fast, at the cost of
	some working storage. Only components greater in absolute 
	than thresh are kept.
 */

public class SPRSTM {
	


	public void sprstm(double[] sa, int[] ija, double[] sb, int[] ijb,double thresh, double[] sc, int[] ijc){
		
		int i,ijma,ijmb,j,ma,mb,mbb,nmax, k;
		double sum;
		
		
		//Check if matrices are compatible
		if (ija[0] != ijb[0]) throw new ArithmeticException(	"sprstm: sizes do not match");
		nmax=NRVec.size(sc);
		// Off-diagonal output starts at the same offset as in A; k is the next free slot.
		ijc[0]=k=ija[0];
		for (i=0; i<ija[0]-1; i++){
			// Every pair of rows is formed, so the work grows with the square of the row count.
			for (j=0; j<ijb[0]-1; j++){
				if (i==j)
					sum=sa[i]*sb[j];
				else
					sum=0.0;
				mb=ijb[j];
				for(ma=ija[i]; ma<ija[i+1]; ma++){
					ijma=ija[ma];
					if(ijma != j) { // off-diagonal element of B's row
						while(mb<ijb[j+1]) {
							ijmb=ijb[mb];
							if(ijmb==i) {
								sum += sa[i]*sb[mb++];
								continue;
							}
							if(ijmb<ijma) {
								mb++;
								continue;
							}
							if (ijmb!=ijma) break;
							sum += sa[ma]*sb[mb++];
						}
					} else // this is a diagonal element
						sum += sa[ma]*sb[j];
				}
				// B entries in column i left after the merge pair with A's diagonal.
				for(mbb=mb; mbb<ijb[j+1];mbb++)
					if (ijb[mbb]==i) sum += sa[i]*sb[mbb];
				
				// Now store acceptable component.
				
				if(i==j)
					sc[i]=sum;
				else if (Math.abs(sum) > thresh) {
					 // Checks the length of sc before writing; ijc must be at least as long.
					 if (k > nmax-1)
						 throw new ArithmeticException("sprstm: sc and ijc too small");
					 sc[k]=sum;
					 ijc[k++]=j;
				}
			}
			// ijc[i+1] marks where row i+1 begins, so an empty row gives equal bounds.
			ijc[i+1]=k;
		}
		/*
		Diagonal terms are all included, whether above threshold
		or not.
		*/
	}
}
