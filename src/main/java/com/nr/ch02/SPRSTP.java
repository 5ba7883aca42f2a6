package com.nr.ch02;

import com.nr.ch08.INDEXX;
import com.nr.util.NRVec;

/**
 * Transposes a sparse matrix.
 */

public class SPRSTP {
	
	INDEXX indexx = new INDEXX();
	
	
	public void sprstp(double[] sa, int[] ija, double[] sb, int[] ijb){
		int j, jl, jm, jp, ju,k,m, n2, noff, inc, iv;
		double v;
		n2=ija[0];
		for (j=0;j<n2-1;j++) sb[j]=sa[j]; // Diagonal elements
		
		// Column indices of the off-diagonal elements, to be indexed by indexx.
		int []ija_vec=NRVec.copy(ija,n2,ija[n2-1]-ija[0]);
	
		int []ijb_vec=NRVec.Integer(ija[n2-1]-ija[0]);
		
		
		// ijb_vec receives the order that sorts A's off-diagonals by column, and that column is
		// the row in the transpose.
		indexx.indexx(ija_vec,ijb_vec);
		
		for(j=n2,k=0;j<ija[n2-1];j++,k++) ijb[j]=ijb_vec[k];
		
		for (jp=0,k=ija[0];k<ija[n2-1];k++){
			// m is A's storage position of the k-th element in column order.
			m=ijb[k]+n2;
			sb[k]=sa[m];
			// Transpose rows up to this element's column begin at k.
			for (j=jp; j<ija[m]+1;j++) ijb[j]=k;
			jp=ija[m]+1;
			jl=0;
			ju=n2-1;
			// Bisects the row starts for the row whose range holds m; that row becomes the column
			// index in B.
			while (ju-jl > 1) {
				jm=(ju+jl)/2;
				if(ija[jm] > m) ju=jm;
				else jl=jm;
			}
			ijb[k]=jl;
		}
		
		// Rows past the last column used are empty and start at the end.
		for (j=jp; j<n2;j++) ijb[j]=ija[n2-1];
		
		// Now sort elements per row into ascending order
		for (j=0;j<n2-1;j++) {
			jl=ijb[j+1]-ijb[j];
			noff=ijb[j];
			// Shell style sort
			inc=1;
			// Gap sequence 1, 4, 13, 40 and so on, growing past the row length jl.
			do {inc *= 3; inc++; } while (inc <= jl);
			do {
				inc/=3;
				for (jm=noff+inc;jm < noff+jl; jm++){
					iv=ijb[jm];
					v=sb[jm];
				
					m=jm;
					while (ijb[m-inc] > iv) {
						ijb[m]=ijb[m-inc];
						sb[m]=sb[m-inc];
						m-=inc;
						if (m-noff+1 <= inc) break;
					}
					ijb[m]=iv;
					sb[m]=v;
				}
			} while (inc > 1);
		}
	}

}
