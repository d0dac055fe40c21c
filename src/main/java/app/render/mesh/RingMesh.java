/*
 * Builds an open cylindrical band around the y axis with radius radius and height width, covering
 * the fraction sweep of a full turn. It hands setData five arrays: positions, a copy of them
 * flattened onto y = 0, optional texture coordinates, optional white colors and sequential
 * indices. The constructor stores the parameters, lets legacyMode override the texture and color
 * choice, then builds the geometry once.
 */
package app.render.mesh;

import android.util.Log;

import app.gl.Config;

public class RingMesh extends Config {
	
	public boolean useTexCoords, useColors;
	
	public float radius;
	
	public int segments;
	
	public float width;
	
	public float sweep;
	
	public RingMesh(float radius, int segments, float width, float sweep) {
		// Defaults: texture coordinates on, per-vertex colors off, normals on.
		this(radius, segments, width, sweep, true, false, true);
	}
	
	public RingMesh(float radius, int segments, float width, float sweep, boolean texCoords, boolean colors, boolean normals) {
		this.radius = radius;
		this.segments = segments;
		this.width = width;
		this.sweep = sweep;
		this.useTexCoords = texCoords;
		this.useColors = colors;
		
		// legacyMode (from Config) forces colors on and texture coordinates off whatever the
		// arguments say; the normals flag passes through unchanged.
		if (legacyMode) {
			this.renderMode = 3;
			this.useTexCoords = false;
			this.useColors = true;
			
			this.setFlipped(false);
			this.setClearColor(0xffffff);
		}
		
		buildGeometry(normals);
	}
	
	public void buildGeometry(boolean useNormals) {
		// deg is the swept angle in degrees, and pi is half the swept angle in radians, so angle /
		// (pi * 2) spreads u from 0 to 1 across the sweep; for example, sweep 0.5 gives deg 180,
		// and a point at 90 degrees gets u = (π/2)/π = 0.5.
		float deg = 360 * sweep;
		double pi = sweep * Math.PI;
		
		float degInc = deg / segments;
		int count = segments * 3 * 4;
		
		float[] vertices = new float[3 * count];
		float[] texCoords = new float[2 * count];
		int[] indices = new int[count];

		Log.i("eeeeeee", "vCount:" + count);
		
		
		float degCurrent = 0;
		int p[] = new int[1], t[] = new int[1], i[] = new int[1];
		
		float width2 = width / 2.0f;
		
		// Comparing the ceiling ends the loop even when accumulated float error leaves degCurrent
		// a hair below deg, so no extra sliver segment is emitted.
		while(Math.ceil(degCurrent) < deg) {
			double startAngle = Math.toRadians(degCurrent);
			degCurrent += degInc;
			double endAngle = Math.toRadians(degCurrent);
			
			// Each segment writes two triangles with unshared vertices: (start bottom, end top,
			// start top) and (start bottom, end bottom, end top). Angle 0 sits at (0, y, -radius),
			// and angles advance toward negative x; the bottom edge gets v = 1 and the top v = 0.
			vertices[p[0]++] = (float)(-radius * Math.sin(startAngle));
			vertices[p[0]++] = -width2;
			vertices[p[0]++] = (float)(-radius * Math.cos(startAngle));
			
			texCoords[t[0]++] = (float)(startAngle / (pi * 2));
			texCoords[t[0]++] = 1.0f;
			
			vertices[p[0]++] = (float)(-radius * Math.sin(endAngle));
			vertices[p[0]++] = width2;
			vertices[p[0]++] = (float)(-radius * Math.cos(endAngle));
			
			texCoords[t[0]++] = (float)(endAngle / (pi * 2));
			texCoords[t[0]++]  = 0.0f;
			
			vertices[p[0]++] = (float)(-radius * Math.sin(startAngle));
			vertices[p[0]++] = width2;
			vertices[p[0]++] = (float)(-radius * Math.cos(startAngle));
			
			texCoords[t[0]++] = (float)(startAngle / (pi * 2));
			texCoords[t[0]++] = 0.0f;
			
			vertices[p[0]++] = (float)(-radius * Math.sin(startAngle));
			vertices[p[0]++] = -width2;
			vertices[p[0]++] = (float)(-radius * Math.cos(startAngle));
			
			texCoords[t[0]++] = (float)(startAngle / (pi * 2));
			texCoords[t[0]++] = 1.0f;
			
			vertices[p[0]++] = (float)(-radius * Math.sin(endAngle));
			vertices[p[0]++] = -width2;
			vertices[p[0]++] = (float)(-radius * Math.cos(endAngle));
			
			texCoords[t[0]++] = (float)(endAngle / (pi * 2));
			texCoords[t[0]++] = 1.0f;
			
			vertices[p[0]++] = (float)(-radius * Math.sin(endAngle));
			vertices[p[0]++] = width2;
			vertices[p[0]++] = (float)(-radius * Math.cos(endAngle));
			
			texCoords[t[0]++] = (float)(endAngle / (pi * 2));
			texCoords[t[0]++] = 0.0f;
	
			// The old counter value is stored before the increment, so indices run 0, 1, 2, ... in
			// vertex order.
			indices[i[0]] = i[0]++;
			indices[i[0]] = i[0]++;
			indices[i[0]] = i[0]++;
			indices[i[0]] = i[0]++;
			indices[i[0]] = i[0]++;
			indices[i[0]] = i[0]++;
		}

		Log.i("eeeeeee", "indCount:" + i[0] + " ,count" + p[0]);
		
		// Every y component (c % 3 == 1) is zeroed, leaving the band projected onto the XZ plane.
		float[] colorVertices = new float[vertices.length];
		
		for(int c = 0; c < vertices.length; c++) {
			if (c % 3 == 1) {
				colorVertices[c] = 0;
			}
			else {
				colorVertices[c] = vertices[c];
			}
		}
		
		float[] colors = null;
		
		if (useColors) {
        	// Each slot gets opaque white RGBA (1, 1, 1, 1).
        	colors = new float[count * 4];
        	
        	for(int j = 0; j < colors.length; j += 4) {
        		colors[j] = 1;
        		colors[j + 1] = 1;
        		colors[j + 2] = 1;
        		colors[j + 3] = 1;
        	}
		}
		
		setData(vertices, colorVertices, useTexCoords ? texCoords : null, colors, indices, useNormals);
        
	}

}
