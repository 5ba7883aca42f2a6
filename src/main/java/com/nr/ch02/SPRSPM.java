package com.nr.ch02;

/**
 * SPRSPM : Perform the multiplication C = A dot transpose(B) of
	two sparse matrices in row-indexed storage. The index array ijc
	must already hold the sparsity pattern of C; only those elements
	are computed.
 */

public class SPRSPM {
	
	
	public void sprspm(double[] sa, int[] ija, double[] sb, int[] ijb, double[] sc, int[] ijc){
		
		int i,j,ma,mb,mbb,ijma,ijmb,m,mn;
		double sum;

		//Check if matrices are compatible
		if (ija[0] != ijb[0] || ija[0] != ijc[0]) throw new ArithmeticException("sprspm: sizes do not match");

		for(i=0; i < ijc[0]-1; i++){
			m=i+1;
			j=m-1;
			mn=ijc[i];
			// Starts with diagonal C[i][i] seeded by A[i][i]*B[i][i]; later passes fill each
			// off-diagonal position listed in ijc.
			sum=sa[i]*sb[i];
			for(;;){
				mb=ijb[j];
				// Merges row i of A with row j of B; both rows must be in ascending column order.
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
				for(mbb=mb; mbb<ijb[j+1];mbb++)
					if (ijb[mbb]==i) sum += sa[i]*sb[mbb];
				sc[m-1]=sum;
				sum=0.0;
				// Stops after the last stored column of row i in ijc.
				if (mn >= ijc[i+1])break;
				m=++mn;
				j=ijc[mn-1];
			}
		}		
	}

}
